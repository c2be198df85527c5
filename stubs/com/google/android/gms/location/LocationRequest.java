package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' LocationRequest, part of the location API, which needs Play
 * services on a device. The stand-in FusedLocationProviderClient always uses the GPS provider and
 * reads only the interval, so the other settings are not kept.
 */
public class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;

    /** Update interval in ms. */
    public long interval = 3600000L;

    public LocationRequest setInterval(long millis) {
        checkInterval(millis);
        interval = millis;
        return this;
    }

    /**
     * Validates the value and then drops it, so a fastest interval never limits updates here as it
     * does in Play services.
     */
    public LocationRequest setFastestInterval(long millis) {
        checkInterval(millis);
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setPriority(int priority) {
        return this;
    }

    public LocationRequest setWaitForAccurateLocation(boolean waitForAccurateLocation) {
        return this;
    }

    /** An interval can't be negative. */
    private static void checkInterval(long millis) {
        if (millis < 0) {
            throw new IllegalArgumentException("invalid interval: " + millis);
        }
    }
}
