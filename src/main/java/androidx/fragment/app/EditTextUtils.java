package androidx.fragment.app;

import android.widget.TextView;

import views.TextViewHelper;

/** The text of an input field (views.TextViewHelper). */
public final class EditTextUtils {
    public static String textOf(TextView view) { return TextViewHelper.textOf(view); }
}
