// Stand-in for Firebase Realtime Database's RepoManager (inlined by SplashActivity as l8.v_2).
package l8;

public final class v_2 {
    public static t_2 a(j7.d_2 app, String host) {
        return new t_2();
    }
}
