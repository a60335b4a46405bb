/*
 * Keeps CreateContactsActivity's phone clear button in step with the phone field. It is visible
 * while the field has any characters and GONE when the field is empty, so it takes no layout
 * space.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateContactsActivity;

import checks.Checks;

/**
 * Toggles the phone clear button from the field's length. Only afterTextChanged acts.
 */
public final class ContactsPhoneClearWatcher implements TextWatcher {

    public final CreateContactsActivity activity;

    public ContactsPhoneClearWatcher(CreateContactsActivity createContactsActivity) {
        activity = createContactsActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // This callback and onTextChanged do no more than check their argument for null. The
        // button is decided after the edit, in afterTextChanged.
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Checks.checkNotNullParameter(editable, "editable");
        // Any length above zero shows the button, so even text that is not a valid number counts.
        if (editable.length() != 0) {
            ImageView clearButton = activity.clearPhoneButton;
            Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = activity.clearPhoneButton;
        Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }
}
