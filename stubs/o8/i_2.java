// Stand-in for Firebase Realtime Database's Utilities (inlined by SplashActivity as o8.i_2).
package o8;

public final class i_2 {
    /** Hard assertion. */
    public static void c(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }

    /** Splits a database URL into host and path. */
    public static e_2 d(String url) {
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        return new e_2(host, new l8.j_2(slash < 0 ? "" : rest.substring(slash)));
    }
}
