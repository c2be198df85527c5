package i.e.a.a.b.k;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' ApiException (com.google.android.gms.common.api.ApiException),
 * part of the location API, which needs Play services on a device.
 */
public class b extends Exception {

    public final Status b;

    public b(Status status) {
        super(status.c + ": location settings check failed");
        this.b = status;
    }
}
