/*
 * Provides one shared scheduler that posts work to the Android main thread's looper. The holder
 * class builds it, and the static block copies it into MAIN_THREAD, rethrowing any failure wrapped
 * from class initialization.
 */
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.exceptions.Exceptions;

public final class AndroidSchedulers {
    public static final HandlerScheduler MAIN_THREAD;

    // Resolved once when the class is loaded; any failure is rethrown wrapped.
    static {
        HandlerScheduler scheduler;
        try {
            scheduler = MainHolder.DEFAULT;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw Exceptions.propagate(e);
        }
        MAIN_THREAD = scheduler;
    }

    public static final class MainHolder {
        /**
         * Looper.getMainLooper() ties every task to the main thread, whichever thread schedules
         * it.
         */
        public static final HandlerScheduler DEFAULT = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }

    /**
     * Returns the same instance on every call.
     */
    public static HandlerScheduler mainThread() {
        HandlerScheduler scheduler = MAIN_THREAD;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
