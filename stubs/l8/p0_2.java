// Stand-in for ValueEventRegistration (inlined by SplashActivity as l8.p0_2): a value listener on one query.
package l8;

import com.google.firebase.database.ValueEventListener;

public final class p0_2 extends h_2 {
    public final t_2 repo;
    public final ValueEventListener listener;
    public final p8.k f;

    public p0_2(t_2 repo, ValueEventListener listener, p8.k querySpec) {
        this.repo = repo;
        this.listener = listener;
        this.f = querySpec;
    }

    /** The same listener on another query. */
    public p0_2 a(p8.k querySpec) {
        return new p0_2(repo, listener, querySpec);
    }
}
