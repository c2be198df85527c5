package com.google.android.gms.common.api;

import android.app.PendingIntent;

/**
 * Stand-in for Google Play services' Status (com.google.android.gms.common.api.Status), part of the
 * location API, which needs Play services on a device. A status code with an optional resolution.
 */
public class Status {

    /** Status code; 6 is RESOLUTION_REQUIRED. */
    public final int c;
    /** Resolution intent, or null. */
    public final PendingIntent e;

    public Status(int statusCode, PendingIntent resolution) {
        this.c = statusCode;
        this.e = resolution;
    }

    /** Whether there is a resolution. */
    public boolean g() {
        return e != null;
    }
}
