package app.holders;

import java.util.concurrent.Callable;

import bb.h_2;
import nb.c_2;
import nb.d_2;
import nb.j_2;
import nb.k;
import sb.a_2;

/**
 * Each holder class is initialized, and so builds its object, only when its factory's call() first
 * reads it. This follows Java class initialization rules.
 */
public final class Singletons {
    public static final h_2 lazyPrimary = a_2.a(new PrimaryFactory());
    public static final h_2 lazySecondary;

    static {
        // The four factories are wrapped in this order while the class initializes. Only the
        // primary and secondary results are stored in fields.
        a_2.a(new TertiaryFactory());
        lazySecondary = a_2.a(new SecondaryFactory());
        // Reading k.a forces class k to initialize.
        int unused = k.a;
        a_2.a(new QuaternaryFactory());
    }

    public static final class QuaternaryHolder {
        public static final d_2 instance = new d_2();
    }

    public static final class QuaternaryFactory implements Callable {
        @Override
        public final Object call() {
            return QuaternaryHolder.instance;
        }
    }

    public static final class PrimaryHolder {
        public static final j_2 instance = new j_2();
    }

    public static final class PrimaryFactory implements Callable {
        @Override
        public final Object call() {
            return PrimaryHolder.instance;
        }
    }

    public static final class SecondaryHolder {
        public static final c_2 instance = new c_2();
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
    public static h_2 getSecondary() {
        return lazySecondary;
    }

    public static final class TertiaryHolder {
        public static final nb.a_2 instance = new nb.a_2();
    }

    public static final class TertiaryFactory implements Callable {
        @Override
        public final Object call() {
            return TertiaryHolder.instance;
        }
    }
}
