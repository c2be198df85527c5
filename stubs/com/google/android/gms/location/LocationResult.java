package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * Stand-in for Google Play services' location API (com.google.android.gms.location.LocationResult),
 * which needs Play services on a device. The locations of one update, oldest first.
 */
public class LocationResult {

    public final List<Location> b;

    public LocationResult(List<Location> locations) {
        this.b = locations;
    }
}
