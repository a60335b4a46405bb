package app.util;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the names the listeners call. */
public final class Checks {
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void checkParamNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void checkValueNotNull(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}
