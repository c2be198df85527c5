package i.e.a.a.i;

/**
 * Stand-in for Google Play services' OnFailureListener (com.google.android.gms.tasks.OnFailureListener),
 * part of the location API, which needs Play services on a device.
 */
public interface c {
    void c(Exception exception);
}
