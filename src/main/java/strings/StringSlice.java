package strings;

/** The part of a text from start up to end + offset (exclusive), as the trim loops compute it. */
public final class StringSlice {
    public static String slice(int end, int offset, String text, int start) {
        return text.subSequence(start, end + offset).toString();
    }
}
