/*
 * Shows CreateMyCardActivity's clearNameButton while the name field has any text and hides it with
 * GONE when the field is empty, so the button's visibility always matches whether there is a name
 * to clear.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateMyCardActivity;

public final class MyCardNameClearWatcher implements TextWatcher {
    public final CreateMyCardActivity activity;

    public MyCardNameClearWatcher(CreateMyCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        checks.Checks.checkNotNullParameter(editable, "editable");
        // Checked after every edit, programmatic ones included, so setting the field to "" hides
        // the button just as deleting by hand does.
        if (editable.length() != 0) {
            ImageView clearButton = this.activity.clearNameButton;
            checks.Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = this.activity.clearNameButton;
        checks.Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Only the parameter check runs here; the decision waits until the change is complete.
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }
}
