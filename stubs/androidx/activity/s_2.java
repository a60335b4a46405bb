// Stands in for activity 1.8's EdgeToEdge defaults (activity is served at 1.1.0 only).
package androidx.activity;

import android.graphics.Color;

public final class s_2 {
    /** Default light and dark scrims of the navigation bar. */
    public static final int a = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int b = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** The implementation picked for this device, once stored. */
    public static b0_2 c;
}
