/*
 * Keeps CreateAddressActivity's country clear button in step with its field. The button is visible
 * while the text has any characters and GONE when the text is empty, so the hidden button takes no
 * layout space.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateAddressActivity;

import checks.Checks;

/**
 * Toggles the country clear button from the field's length. Only afterTextChanged acts.
 */
public final class AddressCountryClearWatcher implements TextWatcher {

    public final CreateAddressActivity activity;

    public AddressCountryClearWatcher(CreateAddressActivity createAddressActivity) {
        activity = createAddressActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // This callback and onTextChanged only check their argument for null and leave the button
        // alone, since the final text is known only after the edit.
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Checks.checkNotNullParameter(editable, "editable");
        // Any length above zero shows the button, so a field holding only spaces still counts as
        // filled.
        if (editable.length() != 0) {
            ImageView clearButton = activity.clearCountryButton;
            Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = activity.clearCountryButton;
        Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }
}
