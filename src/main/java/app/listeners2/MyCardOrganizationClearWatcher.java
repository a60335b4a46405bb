/*
 * Shows or hides the activity's organization clear button to match whether the watched text is
 * empty. Only afterTextChanged acts; the other two callbacks just pass their argument to
 * Checks.checkNotNullParameter.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateMyCardActivity;

import checks.Checks;

public final class MyCardOrganizationClearWatcher implements TextWatcher {
    /**
     * clearOrganizationButton is read from this activity on every change, not cached, so a
     * reassigned field is picked up on the next edit.
     */
    public final CreateMyCardActivity activity;

    public MyCardOrganizationClearWatcher(CreateMyCardActivity createMyCardActivity) {
        this.activity = createMyCardActivity;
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
        int visibility;
        // An empty field hides the button and frees its layout space.
        if (editable.length() != 0) {
            clearButton = this.activity.clearOrganizationButton;
            Checks.checkNotNull(clearButton);
            visibility = View.VISIBLE;
        } else {
            clearButton = this.activity.clearOrganizationButton;
            Checks.checkNotNull(clearButton);
            visibility = View.GONE;
        }
        // Applied once after the branch, so each edit leaves the button in exactly one of two
        // states, e.g. length 2 gives VISIBLE and length 0 gives GONE.
        clearButton.setVisibility(visibility);
    }
}
