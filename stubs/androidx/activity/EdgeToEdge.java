// Stands in for activity 1.8's EdgeToEdge defaults (activity is served at 1.1.0 only).
package androidx.activity;

import android.graphics.Color;

public final class EdgeToEdge {
    /** Default light and dark scrims of the navigation bar. */
    public static final int DEFAULT_LIGHT_SCRIM = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int DEFAULT_DARK_SCRIM = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** The implementation picked for this device, once stored. */
    public static EdgeToEdgeImpl impl;
}
