// Stand-in for Google Mobile Ads' initialization flags: both off, so initialization runs on the calling thread.
package common;

public final class InitFlags {
    public static final InitFlags BACKGROUND = new InitFlags(false);
    public static final InitFlags UI_THREAD = new InitFlags(false);

    private final Object defaultValue;

    public InitFlags(Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object get() {
        return defaultValue;
    }
}
