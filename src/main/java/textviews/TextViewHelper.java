package textviews;

import android.widget.TextView;

/** views.TextViewHelper under the Wi-Fi screen's name. */
public final class TextViewHelper {
    public static String getTextValue(TextView view) { return views.TextViewHelper.textOf(view); }
}
