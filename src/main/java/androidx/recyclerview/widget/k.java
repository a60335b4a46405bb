package androidx.recyclerview.widget;

/** StringSlice under its short name. */
public final class k {
    public static String b(int end, int offset, String text, int start) { return StringSlice.slice(end, offset, text, start); }
}
