// Stand-in for Firebase Realtime Database's DatabaseException (inlined by SplashActivity as g8.b_2).
package g8;

public final class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
