package viewutil;

import android.graphics.Color;
import android.widget.TextView;

/** Sets a view's text colour from a hex string such as "#8D8D8D". */
public final class ViewColors {
    public static void setTextColor(TextView view, String hexColor) {
        view.setTextColor(Color.parseColor(hexColor));
    }
}
