package app.location;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;
import android.widget.Toast;

import com.bellevik.aroundme.R;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Checks the device location settings against a request and, when the check fails, prompts the
 * user to change them.
 */
public class LocationSettingsResolver {

    public Activity activity;
    public LocationSettingsRequest.Builder settingsRequest;

    public LocationSettingsResolver(Activity activity) {
        this.activity = activity;

        // Uses the same accuracy settings as LocationFetcher's request, so the check matches what
        // the fetcher asks for.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        settingsRequest = builder;
        builder.setAlwaysShow(true);
    }

    /**
     * Asks user to turn on high accuracy location.
     */
    public void resolveSettings(int requestCode) {
        SettingsClient resClient = new SettingsClient(this.activity);
        // Each call starts a new check task, built from the same list of requests and the same
        // flag.
        Task<LocationSettingsResponse> locResTask = resClient.checkLocationSettings(settingsRequest.build());

        OnCompleteListener<LocationSettingsResponse> completeListener = new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // Check to see that the location settings are satisfied
                    task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    // Only two status codes get a response; any other failure ends without notice.
                    int statusCode = exception.getStatusCode();
                    // The status's own resolution intent is launched (nothing is shown without
                    // one), and its result returns to the activity with requestCode.
                    if (statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            resolvable.startResolutionForResult(LocationSettingsResolver.this.activity, requestCode);
                        } catch (IntentSender.SendIntentException ignored) {

                        } catch (ClassCastException ex) {
                            // Ignored
                        }
                    } else if (statusCode == 8502) {
                        // The settings can't be changed from a prompt (SETTINGS_CHANGE_UNAVAILABLE): a
                        // toast is shown and the system location settings screen opens instead.
                        Toast.makeText(LocationSettingsResolver.this.activity, R.string.location_settings_unchangeable, Toast.LENGTH_LONG).show();
                        LocationSettingsResolver.this.activity.startActivity(
                                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }
            }
        };
        locResTask.addOnCompleteListener(completeListener);
    }
}
