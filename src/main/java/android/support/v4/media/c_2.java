package android.support.v4.media;

/** Starts a StringBuilder with the given text. */
public final class c_2 {
    public static StringBuilder g(String text) { return new StringBuilder(text); }
}
