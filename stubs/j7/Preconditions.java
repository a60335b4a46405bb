// Stands in for the ads SDK's null-check helper (not served).
package j7;

public final class Preconditions {
    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
