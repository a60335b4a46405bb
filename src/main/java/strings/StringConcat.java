/*
 * Appends each part to one StringBuilder in order; a null part adds the text "null".
 */
package strings;

/** Joins texts in order. */
public final class StringConcat {
    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
