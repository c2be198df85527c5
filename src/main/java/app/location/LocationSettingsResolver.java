package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;
import android.widget.Toast;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import g.s.y;

import i.e.a.a.f.h_2;
import i.e.a.a.i.j_2;
import i.e.a.a.i.r;

import java.util.concurrent.Executor;

/**
 * Checks the device location settings against a request and, when the check fails, prompts the
 * user to change them.
 */
public class LocationSettingsResolver {

    public Activity activity;
    public i.e.a.a.f.d.a settingsRequest;

    public LocationSettingsResolver(Activity activity) {
        this.activity = activity;

        // Uses the same j flag and g(100) call as LocationFetcher's request, so the check matches
        // what the fetcher asks for.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.j = true;
        locationRequest.g(100);
        i.e.a.a.f.d.a builder = new i.e.a.a.f.d.a();
        builder.a.add(locationRequest);
        settingsRequest = builder;
        builder.b = true;
    }

    /**
     * Asks user to turn on high accuracy location.
     */
    public void resolveSettings(int requestCode) {
        Activity activity = this.activity;
        h_2 resClient = new h_2(activity);
        // Each call starts a new check task, built from the same list of requests and the same
        // flag.
        final r locResTask = resClient.d(
                new i.e.a.a.f.d(settingsRequest.a, settingsRequest.b, false, null));

        final i.e.a.a.i.b<i.e.a.a.f.e> completeListener = new i.e.a.a.i.b<i.e.a.a.f.e>() {
            @Override
            public void a(r<i.e.a.a.f.e> task) {
                try {
                    // Check to see that the location settings are satisfied
                    task.c(i.e.a.a.b.k.b.class);
                } catch (i.e.a.a.b.k.b exception) {
                    // Only two status codes get a response; any other failure ends without notice.
                    int statusCode = exception.b.c;
                    // The status's own resolution intent is launched, and its result returns to
                    // the activity with requestCode.
                    if (statusCode == 6) {
                        try {
                            i.e.a.a.b.k.b resolvable = (i.e.a.a.b.k.h_2) exception;
                            Activity activity = LocationSettingsResolver.this.activity;
                            int i = requestCode;
                            Status status = resolvable.b;
                            // Without a resolution intent nothing is shown.
                            if (status.g()) {
                                PendingIntent pendingIntent = status.e;
                                y.k(pendingIntent);
                                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), i, null, 0, 0, 0);
                            }
                        } catch (IntentSender.SendIntentException ignored) {

                        } catch (ClassCastException ex) {
                            // Ignored
                        }
                    } else if (statusCode == 8502) {
                        // For this code a toast is shown and the system location settings screen
                        // opens instead of an in-app prompt.
                        Toast.makeText(LocationSettingsResolver.this.activity, 2131755243, Toast.LENGTH_LONG).show();
                        LocationSettingsResolver.this.activity.startActivity(
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
            }
        };
        Executor executor = i.e.a.a.i.g_2.a;
        locResTask.b.a(new j_2(executor, completeListener));
        locResTask.h();
    }
}
