package cc;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class PlatformImplementationsTest {

    @Test
    public void addSuppressedAttachesTheException() {
        Throwable cause = new Exception("cause");
        Throwable exception = new Exception("exception");
        new a_2().addSuppressed(cause, exception);
        assertArrayEquals(new Throwable[]{exception}, cause.getSuppressed());
    }

    @Test(expected = NullPointerException.class)
    public void nullArgumentsAreRefused() {
        new a_2().addSuppressed(new Exception(), null);
    }
}
