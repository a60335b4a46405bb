package app.holders;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Each holder class is initialized, and so builds its object, only when its factory's call() first
 * reads it. This follows Java class initialization rules.
 */
public final class Singletons {
    public static final Scheduler lazyPrimary = RxJavaPlugins.initSingleScheduler(new PrimaryFactory());
    public static final Scheduler lazySecondary;

    static {
        // The four factories are wrapped in this order while the class initializes. Only the
        // primary and secondary results are stored in fields.
        RxJavaPlugins.initComputationScheduler(new TertiaryFactory());
        lazySecondary = RxJavaPlugins.initIoScheduler(new SecondaryFactory());
        // Reading the trampoline forces its class to initialize.
        Scheduler unused = TrampolineScheduler.instance();
        RxJavaPlugins.initNewThreadScheduler(new QuaternaryFactory());
    }

    public static final class QuaternaryHolder {
        public static final NewThreadScheduler instance = new NewThreadScheduler();
    }

    public static final class QuaternaryFactory implements Callable {
        @Override
        public final Object call() {
            return QuaternaryHolder.instance;
        }
    }

    public static final class PrimaryHolder {
        public static final SingleScheduler instance = new SingleScheduler();
    }

    public static final class PrimaryFactory implements Callable {
        @Override
        public final Object call() {
            return PrimaryHolder.instance;
        }
    }

    public static final class SecondaryHolder {
        public static final IoScheduler instance = new IoScheduler();
    }

    public static final class SecondaryFactory implements Callable {
        @Override
        public final Object call() {
            return SecondaryHolder.instance;
        }
    }

    /**
     * Returns the same object on every call, set once in the static block.
     */
    public static Scheduler getSecondary() {
        return lazySecondary;
    }

    public static final class TertiaryHolder {
        public static final ComputationScheduler instance = new ComputationScheduler();
    }

    public static final class TertiaryFactory implements Callable {
        @Override
        public final Object call() {
            return TertiaryHolder.instance;
        }
    }
}
