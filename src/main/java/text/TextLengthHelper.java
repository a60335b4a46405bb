package text;

/** strings.StringConcat under the create screens' name. */
public final class TextLengthHelper {
    public static String concat(String first, String second) { return strings.StringConcat.concat(first, second); }
}
