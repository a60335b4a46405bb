package textvalue;

import android.widget.TextView;

/** views.TextViewHelper under the result screen's name. */
public final class TextViewHelper {
    public static String text(TextView view) { return views.TextViewHelper.textOf(view); }
}
