// Stands in for the ads SDK's internal injection types that SwitchingFactory names (not served):
// providers, the value holders they build, the executors (which run a task at once) and the flag
// Flags.Z4 (false).
package media.extractor;

import java.util.Set;
import java.util.concurrent.Executor;

interface Provider {
}

interface Factory extends Provider {
    Object get();
}

interface InstanceProvider extends Provider {
    Object get();
}

interface SetProvider extends Provider {
    Set get();
}

interface ru0 {
}

interface rl0 {
}

interface ij0 {
}

interface jj0 {
}

interface ak0 {
}

interface vu0 {
}

interface al1 {
}

interface vm0 {
}

final class ci0 implements vm0 {
}

final class di0 {
    Object x;
}

final class q41 {
    q41(ru0 a) {
    }
}

final class xi0 {
    xi0(rl0 a) {
    }
}

final class zk1 {
    zk1(al1 a) {
    }
}

final class zl0 {
    final Set a;

    zl0(Set a) {
        this.a = a;
    }
}

/** A listener paired with the executor it runs on. */
final class ListenerPair {
    final Object listener;
    final SdkExecutor executor;

    ListenerPair(Object listener, SdkExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}

interface SdkExecutor extends Executor {
}

final class SdkExecutors {
    static final SdkExecutor a = Runnable::run;
    static final SdkExecutor f = Runnable::run;
}

final class Flags {
    static final Flag Z4 = new Flag(Boolean.FALSE);
}
