package i.e.a.a.f;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;

import i.e.a.a.i.r;

/**
 * Stand-in for Google Play services' SettingsClient (com.google.android.gms.location.SettingsClient),
 * part of the location API, which needs Play services on a device. The check passes when
 * LocationManager's GPS provider is on.
 */
public class h_2 {

    public final Activity activity;

    public h_2(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a completed task: a response when GPS is on, else a ResolvableApiException of status
     * 6 whose intent opens the system location settings.
     */
    public r<e> d(d request) {
        r<e> task = new r<>();
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            task.setResult(new e());
        } else {
            PendingIntent resolution = PendingIntent.getActivity(activity, 0,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE);
            task.setException(new i.e.a.a.b.k.h_2(new Status(6, resolution)));
        }
        return task;
    }
}
