package app.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationFetcherTest {

    static class RecordingView implements LocationFetcher.LocationView {
        final List<String> found = new ArrayList<>();

        @Override
        public void onLocationFound(String latLng) {
            found.add(latLng);
        }

        @Override
        public void hideProgress() {
        }
    }

    private final RecordingView view = new RecordingView();
    private Activity activity;
    private ShadowLocationManager locations;
    private LocationFetcher fetcher;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        fetcher = new LocationFetcher(view, activity);
    }

    private void permission(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    private void fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        locations.simulateLocation(location);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedWithGpsOnReportsOneLocation() {
        permission(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fetcher.requestLocation();
        idle();
        fix(48.5, 2.25);
        fix(40.0, -3.5);
        assertEquals(List.of("48.5, 2.25"), view.found);
    }

    @Test
    public void deniedOffersManualEntry() {
        permission(false);
        fetcher.requestLocation();
        assertEquals(9001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The screen shows the dialog when request 9001 is denied.
        fetcher.permissionDialog.show();
        fetcher.permissionDialog.c(i.a.a.b.NEGATIVE).performClick();
        idle();
        assertTrue(fetcher.manualEntryDialog.dialog.isShowing());
    }

    @Test
    public void gpsOffShowsSettingsDialogThenTurningItOnGivesAFix() {
        permission(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        fetcher.requestLocation();
        idle();
        assertTrue(fetcher.resolveSettingsDialog.isShowing());
        fetcher.resolveSettingsDialog.c(i.a.a.b.POSITIVE).performClick();
        idle();
        assertEquals(350, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // The user turns GPS on and the screen's result OK starts updates.
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fetcher.startUpdates();
        fix(1.5, 2.5);
        assertEquals(List.of("1.5, 2.5"), view.found);
    }

    @Test
    public void manualEntryPassesTrimmedAddressAndNeedsText() {
        i.a.a.g_2 dialog = fetcher.manualEntryDialog.dialog;
        dialog.show();
        dialog.h.setText("");
        assertFalse(dialog.c(i.a.a.b.POSITIVE).isEnabled());
        dialog.h.setText("   ");
        assertFalse(dialog.c(i.a.a.b.POSITIVE).isEnabled());
        dialog.h.setText("  Paris  ");
        assertTrue(dialog.c(i.a.a.b.POSITIVE).isEnabled());
        dialog.c(i.a.a.b.POSITIVE).performClick();
        idle();
        assertEquals(List.of("Paris"), view.found);
    }

    @Test
    public void noFixInTimeShowsTimeoutToast() {
        permission(true);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        fetcher.requestLocation();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationFetcher.TIMEOUT_MS));
        assertEquals(activity.getString(2131755043), ShadowToast.getTextOfLatestToast());
        fix(1.0, 1.0);
        assertTrue(view.found.isEmpty());
    }
}
