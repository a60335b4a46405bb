package viewhelpers;

import android.widget.TextView;

/** views.TextViewHelper under the card screen's name. */
public final class TextViewHelper {
    public static String textOf(TextView view) { return views.TextViewHelper.textOf(view); }
}
