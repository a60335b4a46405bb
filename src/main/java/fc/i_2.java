package fc;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics under the short names the code calls. */
public final class i_2 {
    public static void b(Object value) { Intrinsics.checkNotNull(value); }

    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static int f(int a, int b) { return Intrinsics.compare(a, b); }

    public static void h(String propertyName) { Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
