package androidx.fragment.app;

import android.widget.TextView;

import views.TextViewHelper;

/** The text of an input field (views.TextViewHelper). */
public final class q0_2 {
    public static String a(TextView view) { return TextViewHelper.textOf(view); }
}
