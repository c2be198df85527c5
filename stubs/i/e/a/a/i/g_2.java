package i.e.a.a.i;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for Google Play services' TaskExecutors (com.google.android.gms.tasks.TaskExecutors), part
 * of the location API, which needs Play services on a device.
 */
public final class g_2 {

    /** Runs each listener on the main thread. */
    public static final Executor a = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
