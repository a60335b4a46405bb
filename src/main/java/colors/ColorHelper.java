package colors;

import android.widget.TextView;

import viewutil.ViewColors;

/** viewutil.ViewColors under the create screens' name. */
public final class ColorHelper {
    public static void setColor(TextView view, String hexColor) { ViewColors.setTextColor(view, hexColor); }

    public static void setTextColor(TextView view, String hexColor) { ViewColors.setTextColor(view, hexColor); }
}
