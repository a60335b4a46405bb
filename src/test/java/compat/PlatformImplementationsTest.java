/*
 * Checks that JDK7PlatformImplementations.addSuppressed attaches the second exception to the
 * first, so getSuppressed returns exactly that one, and that a null exception to attach throws
 * NullPointerException.
 */
package compat;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PlatformImplementationsTest {

    @Test
    public void addSuppressedAttachesTheException() {
        Throwable cause = new Exception("cause");
        Throwable exception = new Exception("exception");
        new JDK7PlatformImplementations().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());
    }

    @Test(expected = NullPointerException.class)
    public void nullArgumentsAreRefused() {
        new JDK7PlatformImplementations().addSuppressed(new Exception(), null);
    }
}
