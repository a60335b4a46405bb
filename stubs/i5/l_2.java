// Stand-in for Preconditions (inlined by SplashActivity as i5.l_2).
package i5;

public final class l_2 {
    public static Object j(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
