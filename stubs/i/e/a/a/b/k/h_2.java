package i.e.a.a.b.k;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google Play services' ResolvableApiException
 * (com.google.android.gms.common.api.ResolvableApiException), part of the location API, which needs
 * Play services on a device. Its status carries the intent that resolves the failure.
 */
public class h_2 extends b {

    public h_2(Status status) {
        super(status);
    }
}
