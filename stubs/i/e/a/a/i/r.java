package i.e.a.a.i;

import java.util.ArrayDeque;

/**
 * Stand-in for Google Play services' Task (com.google.android.gms.tasks.Task), part of the location
 * API, which needs Play services on a device. Listeners wait in the queue `b` and are handed the
 * task by h() once it is complete.
 */
public class r<T> {

    /** One queued listener; it runs through its executor when handed the complete task. */
    public interface Entry<T> {
        void deliver(r<T> task);
    }

    /** The listener queue. */
    public static class Queue<T> {
        public final ArrayDeque<Entry<T>> entries = new ArrayDeque<>();

        /** Enqueues a listener. */
        public void a(Entry<T> entry) {
            entries.add(entry);
        }
    }

    public final Queue<T> b = new Queue<>();
    public boolean complete;
    public T result;
    public Exception exception;

    public void setResult(T result) {
        this.result = result;
        complete = true;
        h();
    }

    public void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        h();
    }

    /** Hands every queued listener the task, if it is complete. */
    public void h() {
        if (!complete) {
            return;
        }
        Entry<T> entry;
        while ((entry = b.entries.poll()) != null) {
            entry.deliver(this);
        }
    }

    /**
     * The result; a failure of the given type is thrown as it is, any other as a RuntimeException.
     */
    public <X extends Throwable> T c(Class<X> exceptionType) throws X {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            throw new RuntimeException(exception);
        }
        return result;
    }
}
