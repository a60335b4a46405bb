/*
 * Builds objects for dependency wiring: get unwraps the delegate and wraps or pairs the value
 * according to caseId, creating a new object on each call.
 */
package media.extractor;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Collections;
import java.util.Set;

/**
 * Provider whose get() result depends on caseId. The delegate must have the type that case casts it
 * to.
 */
public final class SwitchingFactory implements Factory {
    public final int caseId;
    public final Object delegate;

    public SwitchingFactory(int caseId, Object delegate) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    public SwitchingFactory(Provider delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    public SwitchingFactory(Provider delegate, int caseId, int discriminator) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        // Cases 0 to 7 call get on the delegate, case 4 through a SetProvider and the others
        // through an InstanceProvider; the default case reads the delegate's field x instead.
        switch (this.caseId) {
            case 0:
                return new q41((ru0) ((InstanceProvider) this.delegate).get());
            case 1:
                return new xi0((rl0) ((InstanceProvider) this.delegate).get());
            case 2:
                // Cases 2 and 5 and the default pair a listener with SdkExecutors.f; cases 3 and 6
                // pair with SdkExecutors.a after a null check.
                return new ListenerPair((ij0) ((InstanceProvider) this.delegate).get(), SdkExecutors.f);
            case 3:
                jj0 listener = (jj0) ((InstanceProvider) this.delegate).get();
                SdkExecutor executor = SdkExecutors.a;
                Preconditions.checkNotNull(executor);
                ImmutableSet listeners;
                // A Boolean looked up with Flags.Z4 decides whether the returned set holds one pair
                // or is empty.
                if (((Boolean) mobileads.SettingsHolder.INSTANCE.flagStore.read(Flags.Z4)).booleanValue()) {
                    listeners = new SingletonImmutableSet(new ListenerPair(listener, executor));
                } else {
                    listeners = RegularImmutableSet.EMPTY;
                }
                Preconditions.checkNotNull(listeners);
                return listeners;
            case 4:
                return new zl0(((SetProvider) this.delegate).get());
            case 5:
                // Collections.singleton yields an unmodifiable one-element set.
                Set singleton = Collections.singleton(new ListenerPair((ak0) ((InstanceProvider) this.delegate).get(), SdkExecutors.f));
                Preconditions.checkNotNull(singleton);
                return singleton;
            case 6:
                vu0 pairedListener = (vu0) ((InstanceProvider) this.delegate).get();
                SdkExecutor pairedExecutor = SdkExecutors.a;
                Preconditions.checkNotNull(pairedExecutor);
                return new ListenerPair(pairedListener, pairedExecutor);
            case 7:
                return new zk1((al1) ((InstanceProvider) this.delegate).get());
            default:
                vm0 delegateListener = (vm0) ((di0) this.delegate).x;
                // A null x falls back to a new ci0 instance, so this case returns a ListenerPair
                // either way.
                return delegateListener != null ? new ListenerPair(delegateListener, SdkExecutors.f) : new ListenerPair(new ci0(), SdkExecutors.f);
        }
    }
}
