package textlength;

import android.widget.TextView;

/** The length of a view's text. */
public final class TextLengthHelper {
    public static int length(TextView view) {
        return view.getText().length();
    }
}
