// Stands in for an ads SDK value the SDK's static initialiser builds (not served).
package m4;

public final class m_2 {
    public m_2(int a) {
    }
}
