package androidx.fragment.app;

import android.widget.TextView;

import strings.StringConcat;
import views.TextViewHelper;

/** The text of an input field and string joining, under the create screens' name. */
public final class TextHelper {
    public static String textOf(TextView view) { return TextViewHelper.textOf(view); }

    public static String concat(String... parts) { return StringConcat.concat(parts); }
}
