package i.e.a.a.i;

/**
 * Stand-in for Google Play services' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener),
 * part of the location API, which needs Play services on a device.
 */
public interface b<T> {
    void a(r<T> task);
}
