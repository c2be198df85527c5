package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

/**
 * Stand-in for Google Play services' LocationResult, part of the location API, which needs Play
 * services on a device. The locations of one update, oldest first.
 */
public class LocationResult {

    /**
     * Play services exposes the locations through getLocations(); this stub has a public field and
     * no getter.
     */
    public final List<Location> locations;

    public LocationResult(List<Location> locations) {
        this.locations = locations;
    }

    /** The newest location, or null when there is none. */
    public Location getLastLocation() {
        int size = locations.size();
        return size == 0 ? null : locations.get(size - 1);
    }
}
