package io.reactivex.android.schedulers;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    public final Handler a;
    public final boolean b;

    public HandlerScheduler(Handler handler) {
        this.a = handler;
        this.b = false;
    }

    @Override
    public final Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {throw new NullPointerException("run == null");}
        if (unit == null) {throw new NullPointerException("unit == null");}

        ScheduledRunnable scheduled = new ScheduledRunnable(a, run);
        a.postDelayed(scheduled, unit.toMillis(delay));
        // The returned handle removes the callback if disposed before it runs.
        return scheduled;
    }

    @Override
    public final Scheduler.Worker createWorker() {
        // Each worker shares this handler, but disposing one removes only messages tagged with
        // that worker.
        return new HandlerWorker(a, b);
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler v;
        public final boolean w;

        public volatile boolean x;

        public HandlerWorker(Handler handler, boolean async) {
            this.v = handler;
            this.w = async;
        }

        @SuppressLint("NewApi")
        @Override
        public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) {throw new NullPointerException("run == null");}
            if (unit == null) {throw new NullPointerException("unit == null");}

            // A disposed worker posts nothing and returns EmptyDisposable.INSTANCE.
            if (x) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(v, run);

            Message message = Message.obtain(v, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (w) {
                message.setAsynchronous(true);
            }

            v.sendMessageDelayed(message, unit.toMillis(delay));

            // Checked again after sending: dispose() may run between the first check and the send, and
            // its removal could miss this message.
            if (x) {
                v.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose() {
            // Set before removal, so a concurrent schedule() sees the flag and removes its own late
            // message.
            x = true;
            v.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public final boolean isDisposed() {
            return x;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler v;
        public final Runnable w;

        public volatile boolean x;

        public ScheduledRunnable(Handler handler, Runnable task) {
            this.v = handler;
            this.w = task;
        }

        @Override
        public final void run() {
            try {
                // Any throwable from the task goes to RxJavaPlugins.onError instead of escaping into the
                // handler's loop.
                w.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public final void dispose() {
            // Removes only this runnable; it has no effect if the runnable has already run.
            x = true;
            v.removeCallbacks(this);
        }

        @Override
        public final boolean isDisposed() {
            return x;
        }
    }
}
