/*
 * Adds one throwable to another's suppressed list. It uses Throwable.addSuppressed when the
 * Android API level is 19 or higher or unknown, and otherwise falls back to the superclass
 * version. ReflectSdkVersion reads the API level once, by reflection, when it first loads.
 */
package compat;

import checks.Checks;

public class JDK7PlatformImplementations extends kotlin.internal.PlatformImplementations {

    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {
        Checks.checkNotNullParameter(cause, "cause");
        Checks.checkNotNullParameter(exception, "exception");
        // A null level means the code is not on Android or the lookup failed, so the platform
        // method is assumed to exist. Level 18 takes the fallback.
        if (ReflectSdkVersion.sdkVersion == null || ReflectSdkVersion.sdkVersion >= 19) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }

    public static final class ReflectSdkVersion {
        public static final Integer sdkVersion;

        /**
         * The value of {@code Build.VERSION.SDK_INT} or {@code null} if not running on Android (or detection failed).
         */
        static {
            Integer sdkIntTemp;
            try {
                // Reflection avoids a compile-time link to Android. On a plain JVM the lookup
                // throws, and the catch below turns that into null.
                Class<?> buildClass = Class.forName("android.os.Build$VERSION");
                Object value = buildClass.getField("SDK_INT").get(null);
                if (value instanceof Integer) {
                    sdkIntTemp = (Integer) value;
                } else {
                    sdkIntTemp = null;
                }
            } catch (Throwable e) {
                sdkIntTemp = null;
            }
            // Zero or negative values count as unknown, the same as a failed lookup.
            if (sdkIntTemp == null || sdkIntTemp <= 0) {
                sdkVersion = null;
            } else {
                sdkVersion = sdkIntTemp;
            }
        }
    }
}
