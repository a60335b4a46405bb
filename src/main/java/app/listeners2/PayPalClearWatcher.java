/*
 * Shows the activity's link clear button while the watched text has characters and hides it when
 * the text is empty. Only afterTextChanged acts; the other callbacks just pass their argument to
 * Checks.checkNotNullParameter.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreatePayPalActivity;

import checks.Checks;

public final class PayPalClearWatcher implements TextWatcher {
    /**
     * clearLinkButton is read from here on each change, not cached.
     */
    public final CreatePayPalActivity activity;

    public PayPalClearWatcher(CreatePayPalActivity createPayPalActivity) {
        this.activity = createPayPalActivity;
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
        ImageView clearButton;
        // Emptiness is judged once, by length alone, so a single space counts as text, e.g. length
        // 1 keeps VISIBLE.
        boolean notEmpty = editable.length() > 0;
        // Starts at View.VISIBLE. Only an empty field switches it to View.GONE, which also
        // frees its layout space.
        int visibility = View.VISIBLE;
        if (notEmpty) {
            clearButton = this.activity.clearLinkButton;
            Checks.checkNotNull(clearButton);
        } else {
            clearButton = this.activity.clearLinkButton;
            Checks.checkNotNull(clearButton);
            visibility = View.GONE;
        }
        // One setVisibility call per edit, after the branch has chosen the value.
        clearButton.setVisibility(visibility);
    }
}
