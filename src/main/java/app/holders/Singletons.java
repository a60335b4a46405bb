/*
 * Builds the application's RxJava schedulers once, during class initialization, and registers each
 * through RxJavaPlugins. Each scheduler lives in its own holder class, so it is constructed only
 * when its factory's call() first reads that holder. RxJavaPlugins.initXScheduler invokes the
 * factory, through an installed init hook if there is one, and returns the scheduler it yields.
 * The single and io results are kept in public fields; the computation and new-thread results are
 * dropped.
 */
package app.holders;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

public final class Singletons {
    /**
     * This initializer sits above the static block, so the single scheduler is created before the
     * computation one.
     */
    public static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new SingleFactory());
    /**
     * Assigned once in the static block; getIoScheduler returns this same object.
     */
    public static final Scheduler ioScheduler;

    static {
        // The four factories are wrapped in this order while the class initializes. Only the
        // single and io results are stored in fields.
        RxJavaPlugins.initComputationScheduler(new ComputationFactory());
        ioScheduler = RxJavaPlugins.initIoScheduler(new IoFactory());
        // Reading the trampoline forces its class to initialize.
        Scheduler unused = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new NewThreadFactory());
    }

    /**
     * The scheduler is built when this holder class initializes, which NewThreadFactory.call()
     * triggers.
     */
    public static final class NewThreadHolder {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    /**
     * Returns the same holder instance on every call, so repeated calls never build a second
     * scheduler.
     */
    public static final class NewThreadFactory implements Callable {
        @Override
        public final Object call() {
            return NewThreadHolder.instance;
        }
    }

    public static final class SingleHolder {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    public static final class SingleFactory implements Callable {
        @Override
        public final Object call() {
            return SingleHolder.instance;
        }
    }

    public static final class IoHolder {
        public static final IoScheduler instance = new IoScheduler();
    }

    public static final class IoFactory implements Callable {
        @Override
        public final Object call() {
            return IoHolder.instance;
        }
    }

    public static Scheduler getIoScheduler() {
        return ioScheduler;
    }

    public static final class ComputationHolder {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    public static final class ComputationFactory implements Callable {
        @Override
        public final Object call() {
            return ComputationHolder.instance;
        }
    }
}
