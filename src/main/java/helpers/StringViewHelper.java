package helpers;

import android.widget.TextView;

import viewutil.ViewColors;

/** Text colour (viewutil.ViewColors) and joining two texts into a builder. */
public final class StringViewHelper {
    public static void setTextColor(TextView view, String hexColor) { ViewColors.setTextColor(view, hexColor); }

    public static StringBuilder joinToBuilder(String first, String second) { return new StringBuilder(first).append(second); }
}
