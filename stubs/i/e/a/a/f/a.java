package i.e.a.a.f;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Play services' FusedLocationProviderClient
 * (com.google.android.gms.location.FusedLocationProviderClient), part of the location API, which
 * needs Play services on a device. Takes its updates from LocationManager's GPS provider.
 */
public class a {

    public final LocationManager locationManager;
    /** The LocationManager listener that feeds each callback. */
    public final Map<b, LocationListener> listeners = new HashMap<>();

    public a(Activity activity) {
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Starts updates at the request's interval, delivered on the looper (the main one when null).
     * Starting again with the same callback replaces its updates. Throws SecurityException without
     * location permission.
     */
    public void e(LocationRequest request, final b callback, Looper looper) {
        d(callback);
        LocationListener listener = location -> callback.a(new LocationResult(Collections.singletonList(location)));
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.c, 0f, listener,
                looper != null ? looper : Looper.getMainLooper());
        listeners.put(callback, listener);
    }

    /** Stops the callback's updates. */
    public void d(b callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
    }
}
