/*
 * Keeps a CreateEmailActivity's counter label and clear button in step with a text field. After
 * each edit it writes the length over 300 into textSizeLabel, and it shows clearContentButton only
 * while the text is non-empty.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateEmailActivity;

public final class EmailContentCounterWatcher implements TextWatcher {
    public final CreateEmailActivity activity;

    public EmailContentCounterWatcher(CreateEmailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        checks.Checks.checkNotNullParameter(editable, "editable");
        // length() counts UTF-16 chars, so "hi" shows "2/300". The label only reports the count,
        // so 301 characters would read "301/300".
        int length = editable.length();
        StringBuilder sb = new StringBuilder();
        sb.append(length);
        sb.append("/300");
        String sizeText = sb.toString();
        TextView textView = this.activity.textSizeLabel;
        checks.Checks.checkNotNull(textView);
        textView.setText(sizeText);
        // GONE rather than INVISIBLE, so an empty field also frees the button's layout space.
        if (editable.length() != 0) {
            ImageView clearButton = activity.clearContentButton;
            checks.Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = activity.clearContentButton;
        checks.Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only the parameter check runs here; all work waits for afterTextChanged.
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }
}
