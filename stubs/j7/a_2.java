// Stands in for the ads SDK's null-check helper (not served).
package j7;

public final class a_2 {
    public static void K(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
    }
}
