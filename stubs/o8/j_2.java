// Stand-in for Firebase Realtime Database's Validation (inlined by SplashActivity as o8.j_2): every key used is valid.
package o8;

public final class j_2 {
    public static void a(String path) {
    }

    public static void b(String path) {
    }
}
