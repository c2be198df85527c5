package i.e.a.a.i;

/**
 * Stand-in for Google Play services' OnSuccessListener (com.google.android.gms.tasks.OnSuccessListener),
 * part of the location API, which needs Play services on a device.
 */
public interface d<T> {
    void d(T result);
}
