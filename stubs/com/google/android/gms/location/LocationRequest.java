package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest, part of the location API, which needs Play
 * services on a device. Holds what LocationFetcher sets; the stand-in FusedLocationProviderClient
 * reads the interval.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** Update interval in ms. */
    public long interval = 3600000L;
    /** Fastest interval in ms. */
    public long fastestInterval = 600000L;
    public boolean waitForAccurateLocation;
    /** Kept only: the stand-in always uses the GPS provider. */
    public int priority = 102;

    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        fastestInterval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setWaitForAccurateLocation(boolean waitForAccurateLocation) {
        this.waitForAccurateLocation = waitForAccurateLocation;
        return this;
    }

    /** An interval can't be negative. */
    private static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
