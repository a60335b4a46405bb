package cb;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import bb.h_2;

import java.util.concurrent.TimeUnit;

public final class c_2 extends h_2 {
    public final Handler a;
    public final boolean b;

    public c_2(Handler handler) {
        this.a = handler;
        this.b = false;
    }

    @Override
    public final db.c_2 c(Runnable run, TimeUnit unit) {
        if (run == null) {throw new NullPointerException("run == null");}
        if (unit == null) {throw new NullPointerException("unit == null");}

        // Always posted without delay.
        c_2.b_2 scheduled = new c_2.b_2(a, run);
        a.postDelayed(scheduled, unit.toMillis(0L));
        // The returned handle removes the callback if disposed before it runs.
        return scheduled;
    }

    @Override
    public final h_2.b_2 a() {
        // Each worker shares this handler, but disposing one removes only messages tagged with
        // that worker.
        return new c_2.a_2(a, b);
    }

    public static final class a_2 extends h_2.b_2 {
        public final Handler v;
        public final boolean w;

        public volatile boolean x;

        public a_2(Handler handler, boolean async) {
            this.v = handler;
            this.w = async;
        }

        @SuppressLint("NewApi")
        @Override
        public final db.c_2 b(Runnable run, TimeUnit unit) {
            if (run == null) {throw new NullPointerException("run == null");}
            if (unit == null) {throw new NullPointerException("unit == null");}

            // A disposed worker posts nothing and returns gb.c_2.INSTANCE.
            if (x) {
                return gb.c_2.INSTANCE;
            }

            c_2.b_2 scheduled = new c_2.b_2(v, run);

            Message message = Message.obtain(v, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            if (w) {
                cb.b_2.a(message);
            }

            v.sendMessageDelayed(message, unit.toMillis(0L));

            // Checked again after sending: d() may run between the first check and the send, and
            // its removal could miss this message.
            if (x) {
                v.removeCallbacks(scheduled);
                return gb.c_2.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void d() {
            // Set before removal, so a concurrent b() sees the flag and removes its own late
            // message.
            x = true;
            v.removeCallbacksAndMessages(this /* token */);
        }
    }

    public static final class b_2 implements Runnable, db.c_2 {
        public final Handler v;
        public final Runnable w;

        public b_2(Handler handler, Runnable task) {
            this.v = handler;
            this.w = task;
        }

        @Override
        public final void run() {
            try {
                // Any throwable from the task goes to sb.a_2.b instead of escaping into the
                // handler's loop.
                w.run();
            } catch (Throwable t) {
                sb.a_2.b(t);
            }
        }

        @Override
        public final void d() {
            // Removes only this runnable; it has no effect if the runnable has already run.
            v.removeCallbacks(this);
        }
    }
}
