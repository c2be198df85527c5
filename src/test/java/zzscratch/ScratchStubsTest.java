package zzscratch;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScratchStubsTest {
    @Test
    public void dialogAndPicasso() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        final Object[] got = new Object[2];
        i.a.a.g_2.a builder = new i.a.a.g_2.a(activity).e(android.R.string.ok).a(android.R.string.ok)
                .d(android.R.string.yes).c(android.R.string.cancel);
        builder.Q = true;
        builder.b("hint", "", (d, text) -> d.c(i.a.a.b.POSITIVE).setEnabled(!text.toString().trim().isEmpty()));
        builder.t = (d, which) -> { got[0] = d; got[1] = which; };
        builder.x = false;
        i.a.a.g_2 dialog = new i.a.a.g_2(builder);
        dialog.show();
        dialog.h.setText("  ");
        assertFalse(dialog.c(i.a.a.b.POSITIVE).isEnabled());
        dialog.h.setText("Paris");
        assertTrue(dialog.c(i.a.a.b.POSITIVE).isEnabled());
        dialog.c(i.a.a.b.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(dialog, got[0]);
        assertEquals(i.a.a.b.POSITIVE, got[1]);
        assertFalse(dialog.isShowing());

        org.robolectric.shadows.ShadowLog.stream = System.out;
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.bellevik.aroundme.com.squareup.picasso");
        ImageView view = new ImageView(activity);
        i.g.a.x req = i.g.a.t.d().e("http://localhost:1/x.png");
        req.b(new android.graphics.drawable.ColorDrawable(1));
        req.d_3 = true;
        req.b.g = true;
        req.c(view, null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PICASSO OK " + view.getDrawable());
        try {
            android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            byte[] bytes = png.toByteArray();
            com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", ex -> { ex.getResponseHeaders().add("Content-Type", "image/png"); ex.sendResponseHeaders(200, bytes.length); ex.getResponseBody().write(bytes); ex.close(); });
            server.start();
            final boolean[] ok = new boolean[1];
            ImageView v2 = new ImageView(activity);
            i.g.a.x r2 = i.g.a.t.d().e("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png");
            activity.setContentView(v2, new android.view.ViewGroup.LayoutParams(40, 40));
            r2.d_3 = true;
            r2.a();
            r2.c(v2, () -> ok[0] = true);
            for (int k = 0; k < 100 && !ok[0]; k++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
            System.out.println("PICASSO CALLBACK " + ok[0] + " " + v2.getDrawable());
            final Object[] res = new Object[1];
            ImageView v3 = new ImageView(activity);
            com.squareup.picasso.Picasso.get().setLoggingEnabled(true);
            com.squareup.picasso.Picasso.get().load("http://127.0.0.1:" + server.getAddress().getPort() + "/b.png").into(v3, new com.squareup.picasso.Callback() {
                public void onSuccess() { res[0] = "ok"; }
                public void onError(Exception e) { res[0] = e; }
            });
            for (int k = 0; k < 100 && res[0] == null; k++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); }
            System.out.println("PICASSO DIRECT " + res[0] + " w=" + v2.getWidth());
            if (res[0] instanceof Exception) ((Exception) res[0]).printStackTrace(System.out);
            server.stop(0);
        } catch (Exception ex) { throw new RuntimeException(ex); }

        com.google.android.gms.maps.MapView map = new com.google.android.gms.maps.MapView(activity);
        map.onCreate(null);
        map.getMapAsync(m -> m.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(1.5, 2.5)).title("X")));
        assertEquals(1.5, map.map.markers.get(0).getPosition().latitude, 0);
    }
}
