// Stand-in for FirebaseDatabase (inlined by SplashActivity as g8.e_2).
package g8;

public final class e_2 {
    /** The database host. */
    public final String a;
    /** The app it belongs to. */
    public final j7.d_2 b;
    /** Its repo, made on first use. */
    public l8.t_2 c;

    e_2(String host, j7.d_2 app) {
        this.a = host;
        this.b = app;
    }
}
