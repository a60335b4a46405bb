/*
 * Checks a case-sensitive prefix by passing ignoreCase false to Kotlin's startsWith.
 */
package strings;

import kotlin.text.StringsKt;

public final class StringUtils {
    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
