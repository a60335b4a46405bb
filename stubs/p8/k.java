// Stand-in for Firebase Realtime Database's QuerySpec (inlined by SplashActivity as p8.k): a path with query parameters.
package p8;

public final class k {
    public final l8.j_2 a;
    private final j_2 params;

    public k(l8.j_2 path, j_2 params) {
        this.a = path;
        this.params = params;
    }

    /** The default query on the path. */
    public static k a(l8.j_2 path) {
        return new k(path, j_2.f);
    }

    /** Whether it reads everything under its path. */
    public boolean b() {
        return params == j_2.f;
    }
}
