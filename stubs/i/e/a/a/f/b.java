package i.e.a.a.f;

import com.google.android.gms.location.LocationResult;

/**
 * Stand-in for Google Play services' LocationCallback (com.google.android.gms.location.LocationCallback),
 * part of the location API, which needs Play services on a device.
 */
public abstract class b {

    /** Receives each update, on the looper the updates were started with. */
    public abstract void a(LocationResult locationResult);
}
