/*
 * Forwards each call unchanged to the matching kotlin.jvm.internal.Intrinsics method, giving Java
 * code here the same null and comparison checks.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks, under their own names. */
public final class Checks {
    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void checkNotNullParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    /**
     * Returns -1, 0 or 1; for example compare(3, 7) gives -1.
     */
    public static int compare(int a, int b) { return Intrinsics.compare(a, b); }

    public static void throwUninitializedPropertyAccessException(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
