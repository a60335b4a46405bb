package views;

import android.widget.TextView;

/** The text of a view (an EditText, a button, a label) as a String. */
public final class TextViewHelper {
    public static String textOf(TextView view) {
        return view.getText().toString();
    }
}
