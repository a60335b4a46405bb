/*
 * Keeps a content length label and the content clear button in step with the watched text of
 * CreateSMSActivity. On every edit the label is rewritten first, then the button is shown for
 * non-empty text or hidden when the text is empty; the other callbacks only check their argument.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateSMSActivity;

import checks.Checks;

public final class SmsCounterWatcher implements TextWatcher {
    /**
     * Supplies contentSizeText and clearContentButton, read afresh on each change.
     */
    public final CreateSMSActivity activity;

    public SmsCounterWatcher(CreateSMSActivity createSMSActivity) {
        this.activity = createSMSActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Checks.checkNotNullParameter(editable, "editable");
        int length = editable.length();
        TextView textView = this.activity.contentSizeText;
        Checks.checkNotNull(textView);
        // Current length over a fixed 500, e.g. 120 characters shows 120/500.
        textView.setText(length + "/500");
        ImageView clearButton;
        int visibility;
        // Empty content hides its clear button.
        if (editable.length() != 0) {
            clearButton = this.activity.clearContentButton;
            Checks.checkNotNull(clearButton);
            visibility = View.VISIBLE;
        } else {
            clearButton = this.activity.clearContentButton;
            Checks.checkNotNull(clearButton);
            visibility = View.GONE;
        }
        // Set once per edit, after the branch.
        clearButton.setVisibility(visibility);
    }
}
