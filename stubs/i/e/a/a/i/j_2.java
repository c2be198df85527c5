package i.e.a.a.i;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' on-complete queue entry (part of com.google.android.gms.tasks),
 * part of the location API, which needs Play services on a device. Runs its listener whatever the
 * outcome.
 */
public class j_2<T> implements r.Entry<T> {

    public final Executor executor;
    public final b<T> listener;

    public j_2(Executor executor, b<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void deliver(final r<T> task) {
        executor.execute(() -> listener.a(task));
    }
}
