/*
 * Ties the subject field of CreateEmailActivity to its clear button. The field calls this watcher
 * on each edit, and only the length of the text after that edit decides whether clearSubjectButton
 * is visible.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateEmailActivity;

import checks.Checks;

/**
 * Toggles the subject clear button from the field's length. Only afterTextChanged acts.
 */
public final class EmailSubjectClearWatcher implements TextWatcher {

    /**
     * The activity whose clearSubjectButton is read on every edit; that field must already be set
     * when the first edit arrives, or checkNotNull throws.
     */
    public final CreateEmailActivity activity;

    public EmailSubjectClearWatcher(CreateEmailActivity createEmailActivity) {
        activity = createEmailActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Checks.checkNotNullParameter(editable, "editable");
        // Any non-empty text, even one space, shows the button, and the return stops the empty
        // branch from also running.
        if (editable.length() != 0) {
            ImageView clearButton = activity.clearSubjectButton;
            Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        // Text of length 0 gives GONE, which hides the button and also frees its layout space.
        ImageView clearButton = activity.clearSubjectButton;
        Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }
}
