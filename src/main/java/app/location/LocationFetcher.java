/*
 * Obtains one high-accuracy location fix and hands it to a LocationView as a "lat, lng" string,
 * with dialogs that let the user grant permission, turn location on or type an address instead.
 * Calls go constructor (which runs init), then requestLocation: it checks the permission, then the
 * device settings, and on success SettingsCompleteListener calls startUpdates. The first result or
 * the timeout ends the subscription through stopUpdates, which AddressInputListener also calls
 * before it passes typed text to the same onLocationFound.
 */
package app.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.bellevik.aroundme.R;
import com.bellevik.aroundme.utils.MyApplication;

public class LocationFetcher implements ManualEntryDialog.ManualEntryListener {

    /**
     * onLocationFound gets either coordinates or the user's typed text, and hideProgress runs
     * whenever a button of either fallback dialog is tapped.
     */
    public interface LocationView {
        void onLocationFound(String latLng);
        void hideProgress();
    }

    public LocationView view;
    public Activity activity;
    public Fragment fragment;
    public LocationSettingsResolver settingsResolver;
    public FusedLocationProviderClient locationClient;
    public LocationRequest locationRequest;

    /**
     * How long startUpdates waits for a fix before the timeout runs.
     */
    public static final long TIMEOUT_MS = 10000L;

    public Handler handler = new Handler();
    /**
     * Posted by startUpdates; after TIMEOUT_MS (10 s) it ends the subscription and shows a toast
     * only if no fix arrived, since locationReceived becomes true only in onLocationResult.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            stopUpdates();
            if (!locationReceived) {
                Context context = MyApplication.appContext;
                Toast.makeText(context, R.string.location_timeout, Toast.LENGTH_LONG).show();
            }
        }
    };

    public boolean locationReceived;

    public ManualEntryDialog manualEntryDialog;
    public MaterialDialog resolveSettingsDialog;
    public MaterialDialog permissionDialog;

    public LocationFetcher(LocationView view, Activity activity) {
        this.view = view;
        this.activity = activity;
        init();
    }

    public LocationFetcher(LocationView view, Fragment fragment) {
        this.view = view;
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        init();
    }

    public final void init() {
        locationClient = new FusedLocationProviderClient(activity);
        // Asks for a fix every 1000 ms (both the normal and the fastest interval) at high
        // accuracy, waiting for an accurate one; the first result delivered ends the subscription
        // anyway.
        locationRequest = new LocationRequest();
        locationRequest.setWaitForAccurateLocation(true);
        locationRequest.setInterval(1000L);
        locationRequest.setFastestInterval(1000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        settingsResolver = new LocationSettingsResolver(activity);
        handler = new Handler();
        // Passing this makes the fetcher the dialog's listener, which AddressInputListener casts
        // back to LocationFetcher.
        manualEntryDialog = new ManualEntryDialog(activity, this);

        MaterialDialog.Builder resolveBuilder = new MaterialDialog.Builder(activity)
                .title(R.string.location_settings_title)
                .content(R.string.location_settings_content)
                .positiveText(R.string.turn_on_location);
        // With both cancel paths turned off, neither back nor an outside touch closes the dialog,
        // so the user must take one of its two buttons, each of which hides the progress.
        resolveBuilder.cancelable(false);
        resolveBuilder.canceledOnTouchOutside(false);
        resolveBuilder.negativeText(R.string.enter_manually);
        resolveBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                // Starts the system prompt to turn location on; its result reaches the activity
                // with request code 350.
                settingsResolver.resolveSettings(350);
                view.hideProgress();
            }
        });
        resolveBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                // Falls back to the typed-address dialog.
                manualEntryDialog.dialog.show();
                view.hideProgress();
            }
        });
        this.resolveSettingsDialog = resolveBuilder.build();

        // Built the same way as the settings dialog, but its positive button repeats the
        // permission request.
        MaterialDialog.Builder permissionBuilder = new MaterialDialog.Builder(activity)
                .title(R.string.permission_title)
                .content(R.string.permission_content)
                .positiveText(R.string.grant_permission);
        permissionBuilder.cancelable(false);
        permissionBuilder.canceledOnTouchOutside(false);
        permissionBuilder.negativeText(R.string.enter_manually);
        permissionBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                requestPermission();
                view.hideProgress();
            }
        });
        permissionBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction which) {
                manualEntryDialog.dialog.show();
                view.hideProgress();
            }
        });
        this.permissionDialog = permissionBuilder.build();
    }

    /**
     * With fine-location permission the device settings are checked first, so updates start only
     * when a high-accuracy fix is possible; without it only the permission request is made.
     */
    public void requestLocation() {
        if (ContextCompat.checkSelfPermission(MyApplication.appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationSettingsRequest request = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .build();

            // Make sure that the location settings are turned on
            Task<LocationSettingsResponse> locResTask = new SettingsClient(activity).checkLocationSettings(request);
            locResTask.addOnSuccessListener(new SettingsCompleteListener(this));
            // A failed check, such as location being off, shows resolveSettingsDialog.
            locResTask.addOnFailureListener(new FetcherConnectionCallbacks(this));
        } else {
            requestPermission();
        }
    }

    public final void requestPermission() {
        Fragment fragment = this.fragment;
        // The grant result goes to whoever asked: the activity when no fragment was given,
        // otherwise the fragment, both with request code 9001.
        if (fragment == null) {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 9001);
            return;
        }
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        fragment.requestPermissions(permissions, 9001);
    }

    /**
     * The flag is cleared before subscribing; a SecurityException, such as permission revoked
     * after the check, leads to a permission request. Once subscribed, the timeout is posted.
     */
    public void startUpdates() {
        locationReceived = false;
        try {
            this.locationClient.requestLocationUpdates(this.locationRequest, this.locationCallback, null);
            this.handler.postDelayed(this.timeoutRunnable, TIMEOUT_MS);
        } catch (SecurityException exception) {
            requestPermission();
        }
    }

    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if (locationResult != null) {
                // Ending the subscription and cancelling the pending timeout here lets only one
                // fix reach the view.
                stopUpdates();
                locationReceived = true;

                // Store latitude/longitude
                // The last entry of the result list is the one used.
                Location lastLocation = locationResult.getLastLocation();
                double latitude = lastLocation.getLatitude();
                double longitude = lastLocation.getLongitude();

                // For latitude 59.33 and longitude 18.06 this builds "59.33, 18.06", the form
                // onLocationFound receives.
                String address = String.valueOf(latitude) + ", " + String.valueOf(longitude);
                view.onLocationFound(address);
            }
        }
    };

    /**
     * Cancels the timeout and the subscription; called from the result callback, the timeout
     * itself and the manual-entry path.
     */
    public void stopUpdates() {
        this.handler.removeCallbacks(this.timeoutRunnable);
        this.locationClient.removeLocationUpdates(this.locationCallback);
    }
}
