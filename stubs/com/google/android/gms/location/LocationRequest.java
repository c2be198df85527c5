package com.google.android.gms.location;

/**
 * Stand-in for Google Play services' location API (com.google.android.gms.location.LocationRequest),
 * which needs Play services on a device. Holds what LocationFetcher sets; the stand-in location
 * client (i.e.a.a.f.a) reads the interval.
 */
public class LocationRequest {

    /** Update interval in ms. */
    public long c = 3600000L;
    /** Fastest interval in ms. */
    public long d = 600000L;
    /** Whether the fastest interval was set explicitly. */
    public boolean e;
    public boolean j;
    /** Kept only: the stand-in always uses the GPS provider. */
    public int priority = 102;

    /** Sets the priority. */
    public void g(int priority) {
        this.priority = priority;
    }

    /** Interval check: an interval can't be negative. */
    public static void h(long intervalMs) {
        if (intervalMs < 0) {
            throw new IllegalArgumentException("invalid interval: " + intervalMs);
        }
    }
}
