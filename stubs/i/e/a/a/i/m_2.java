package i.e.a.a.i;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' on-failure queue entry (part of com.google.android.gms.tasks),
 * part of the location API, which needs Play services on a device. Runs its listener only when the
 * task failed.
 */
public class m_2<T> implements r.Entry<T> {

    public final Executor executor;
    public final c listener;

    public m_2(Executor executor, c listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void deliver(final r<T> task) {
        if (task.exception != null) {
            executor.execute(() -> listener.c(task.exception));
        }
    }
}
