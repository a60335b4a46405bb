package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateEmailActivity;

/**
 * Keeps the activity's length label and clear button in step with the email text after every edit.
 */
public final class EmailContentCounterWatcher implements TextWatcher {
    public final CreateEmailActivity activity;

    public EmailContentCounterWatcher(CreateEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        fc.i_2.e(editable, "editable");
        // Length counts UTF-16 chars, so one emoji counts as 2. For example, 42 chars shows
        // "42/300".
        int length = editable.length();
        StringBuilder sb = new StringBuilder();
        sb.append(length);
        sb.append("/300");
        String sizeText = sb.toString();
        TextView textView = this.activity.textSizeLabel;
        fc.i_2.b(textView);
        textView.setText(sizeText);
        // The label is written before this branch, so it updates whether the text is empty or not.
        // On empty, GONE also frees the button's layout space.
        if (editable.length() != 0) {
            ImageView clearButton = activity.clearContentButton;
            fc.i_2.b(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = activity.clearContentButton;
        fc.i_2.b(clearButton);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        fc.i_2.e(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        fc.i_2.e(charSequence, "charSequence");
    }
}
