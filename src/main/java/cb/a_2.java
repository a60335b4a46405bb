package cb;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

public final class a_2 {
    public static final c_2 a;

    // Resolved once when the class is loaded; any failure is rethrown wrapped.
    static {
        c_2 scheduler;
        try {
            scheduler = a_3.a;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Any failure here, including a null scheduler, makes the class fail to initialize.
            throw Exceptions.propagate(e);
        }
        a = scheduler;
    }

    public static final class a_3 {
        /**
         * Bound to the main looper, so all posted work runs on the main thread.
         */
        public static final c_2 a = new c_2(new Handler(Looper.getMainLooper()));
    }

    public static c_2 a() {
        c_2 scheduler = a;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
