/*
 * Robolectric tests for LocationFetcher; each test builds a fresh activity and a fetcher whose
 * view records every reported location string in found. request() grants fine location, turns the
 * GPS provider on or off and asks for a location, fix() feeds one GPS fix, and idle() runs the
 * main looper's posted work so callbacks land before the asserts. Together the tests cover one
 * report per request, the denied-permission path to manual entry, the GPS-off settings dialog,
 * trimmed manual input and the timeout.
 */
package app.location;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.location.*;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.afollestad.materialdialogs.DialogAction;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LocationFetcherTest {
    /**
     * Holds the reported locations in order; an empty list means nothing was reported.
     */
    final List<String> found = new ArrayList<>();
    AppCompatActivity activity;
    ShadowLocationManager gps;
    LocationFetcher fetcher;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        gps = shadowOf(activity.getSystemService(LocationManager.class));
        fetcher = new LocationFetcher(new LocationFetcher.LocationView() {
            public void onLocationFound(String latLng) { found.add(latLng); }
            public void hideProgress() {}
        }, activity);
    }

    void request(boolean gpsOn) {
        // The permission is granted before requestLocation so the fetcher goes straight to the
        // provider; deniedOffersManualEntry skips this step to reach the permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        gps.setProviderEnabled("gps", gpsOn);
        fetcher.requestLocation();
        idle();
    }

    void fix(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        gps.simulateLocation(l);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedWithGpsOnReportsOneLocation() {
        request(true);
        fix(48.5, 2.25);
        fix(40.0, -3.5);
        // The second fix is not recorded, so the fetcher reports once per request; the string is
        // the latitude, a comma and a space, then the longitude.
        assertEquals(List.of("48.5, 2.25"), found);
    }

    @Test
    public void deniedOffersManualEntry() {
        fetcher.requestLocation();
        // With no grant in place, the fetcher asks for permission with request code 9001.
        assertEquals(9001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // The screen shows the dialog when request 9001 is denied.
        fetcher.permissionDialog.show();
        fetcher.permissionDialog.getActionButton(DialogAction.NEGATIVE).performClick();
        idle();
        assertTrue(fetcher.manualEntryDialog.dialog.isShowing());
    }

    @Test
    public void gpsOffShowsSettingsDialogThenTurningItOnGivesAFix() {
        request(false);
        assertTrue(fetcher.resolveSettingsDialog.isShowing());
        fetcher.resolveSettingsDialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        // The positive button starts the settings resolution with request code 350.
        assertEquals(350, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // The user turns GPS on and the screen's result OK starts updates.
        gps.setProviderEnabled("gps", true);
        fetcher.startUpdates();
        fix(1.5, 2.5);
        assertEquals(List.of("1.5, 2.5"), found);
    }

    @Test
    public void manualEntryPassesTrimmedAddressAndNeedsText() {
        var dialog = fetcher.manualEntryDialog.dialog;
        dialog.show();
        dialog.getInputEditText().setText("   ");
        // Text made only of spaces counts as empty, so the positive button stays disabled until
        // real text is typed.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getInputEditText().setText("  Paris  ");
        assertTrue(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        assertEquals(List.of("Paris"), found);
    }

    @Test
    public void noFixInTimeShowsTimeoutToast() {
        request(true);
        // Moves the clock forward by exactly the timeout without delivering any fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LocationFetcher.TIMEOUT_MS));
        assertEquals(activity.getString(2131755043), ShadowToast.getTextOfLatestToast());
        fix(1.0, 1.0);
        // A fix that arrives after the timeout is ignored.
        assertTrue(found.isEmpty());
    }
}
