package formatting;

import kotlin.text.StringsKt;

/** Kotlin's trimIndent: drops the common indent and the blank first and last lines. */
public final class TextFormatter {
    public static String format(String text) { return StringsKt.trimIndent(text); }
}
