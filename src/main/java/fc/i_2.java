package fc;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics checks as the My Card clear watchers call them (checks.Checks elsewhere). */
public final class i_2 {
    public static void b(Object value) { Intrinsics.checkNotNull(value); }

    public static void e(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }
}
