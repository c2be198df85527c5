package i.e.a.a.i;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' on-success queue entry (part of com.google.android.gms.tasks),
 * part of the location API, which needs Play services on a device. Runs its listener only when the
 * task succeeded.
 */
public class n<T> implements r.Entry<T> {

    public final Executor executor;
    public final d<T> listener;

    public n(Executor executor, d<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void deliver(final r<T> task) {
        if (task.exception == null) {
            executor.execute(() -> listener.d(task.result));
        }
    }
}
