package media.extractor;

import java.util.Collections;
import java.util.Set;

/**
 * Provider whose b() result depends on caseId. The delegate must have the type that case casts it
 * to.
 */
public final class SwitchingFactory implements dg2 {
    public final int caseId;
    public final Object delegate;

    public SwitchingFactory(int caseId, Object delegate) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    public SwitchingFactory(jg2 delegate, int caseId) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    public SwitchingFactory(jg2 delegate, int caseId, int discriminator) {
        this.caseId = caseId;
        this.delegate = delegate;
    }

    @Override
    public final Object b() {
        // Each case casts the delegate differently, so a caseId paired with the wrong delegate
        // throws ClassCastException.
        switch (this.caseId) {
            case 0:
                return new q41((ru0) ((ng2) this.delegate).b());
            case 1:
                return new xi0((rl0) ((ng2) this.delegate).b());
            case 2:
                return new xn0((ij0) ((ng2) this.delegate).b(), r60.f);
            case 3:
                jj0 listener = (jj0) ((ng2) this.delegate).b();
                q60 executor = r60.a;
                j7.a_2.K(executor);
                qn qnVar = ao.Z4;
                ImmutableSet listeners;
                // A Boolean looked up with ao.Z4 decides whether the returned set holds one pair
                // or is empty.
                if (((Boolean) m4.t_2.d.c.a(qnVar)).booleanValue()) {
                    xn0 pair = new xn0(listener, executor);
                    int classInit = ImmutableSet.x;
                    listeners = new SingletonImmutableSet(pair);
                } else {
                    int classInit = ImmutableSet.x;
                    listeners = RegularImmutableSet.EMPTY;
                }
                j7.a_2.K(listeners);
                return listeners;
            case 4:
                Set set = ((lg2) this.delegate).b();
                return new zl0(set);
            case 5:
                Set singleton = Collections.singleton(new xn0((ak0) ((ng2) this.delegate).b(), r60.f));
                j7.a_2.K(singleton);
                return singleton;
            case 6:
                vu0 vu = (vu0) ((ng2) this.delegate).b();
                q60 a2 = r60.a;
                j7.a_2.K(a2);
                return new xn0(vu, a2);
            case 7:
                return new zk1((al1) ((ng2) this.delegate).b());
            // Covers every caseId outside 0 to 7, including negative ones.
            default:
                vm0 vm0 = (vm0) ((di0) this.delegate).x;
                // Falls back to a new ci0 when the delegate's x is null.
                return vm0 != null ? new xn0(vm0, r60.f) : new xn0(new ci0(), r60.f);
        }
    }
}
