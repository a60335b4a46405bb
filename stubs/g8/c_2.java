// Stand-in for DatabaseReference (inlined by SplashActivity as g8.c_2): a path in a repo.
package g8;

public final class c_2 {
    public final l8.t_2 a;
    public final l8.j_2 b;
    /** The query parameters: a reference reads everything under its path. */
    public final p8.j_2 c = p8.j_2.f;

    public c_2(l8.t_2 repo, l8.j_2 path) {
        this.a = repo;
        this.b = path;
    }
}
