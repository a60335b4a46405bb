/*
 * Makes CreateTwitterActivity's clearButton visible while the watched field has text and removes
 * it with GONE when the field is empty, so the button tracks whether there is anything to clear.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTwitterActivity;

public final class TwitterClearWatcher implements TextWatcher {
    public final CreateTwitterActivity activity;

    public TwitterClearWatcher(CreateTwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        checks.Checks.checkNotNullParameter(editable, "editable");
        // length() is never negative, so > 0 is the same as non-empty; one character is enough to
        // show the button.
        if (editable.length() > 0) {
            ImageView clearButton = this.activity.clearButton;
            checks.Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = this.activity.clearButton;
        checks.Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only the parameter check runs here; reading the length after the change sees the final
        // text.
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }
}
