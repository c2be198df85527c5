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

        ImageView view = new ImageView(activity);
        i.g.a.x req = i.g.a.t.d().e("http://localhost:1/x.png");
        req.b(new android.graphics.drawable.ColorDrawable(1));
        req.d_3 = true;
        req.b.g = true;
        req.c(view, null);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PICASSO OK " + view.getDrawable());

        com.google.android.gms.maps.MapView map = new com.google.android.gms.maps.MapView(activity);
        map.onCreate(null);
        map.getMapAsync(m -> m.addMarker(new com.google.android.gms.maps.model.MarkerOptions()
                .position(new com.google.android.gms.maps.model.LatLng(1.5, 2.5)).title("X")));
        assertEquals(1.5, map.map.markers.get(0).getPosition().latitude, 0);
    }
}
