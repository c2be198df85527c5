package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationCallback, part of the location API, which needs Play
 * services on a device.
 */
public abstract class LocationCallback {

    /** Receives each update, on the looper the updates were started with. */
    public abstract void onLocationResult(LocationResult locationResult);
}
