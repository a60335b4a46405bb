package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateMyCardActivity;

import fc.i_2;

/**
 * Shows the email clear button while the field has text and hides it when the field is empty. This
 * runs after every edit.
 */
public final class MyCardFirstClearWatcher implements TextWatcher {
    public final CreateMyCardActivity activity;

    public MyCardFirstClearWatcher(CreateMyCardActivity createMyCardActivity) {
        this.activity = createMyCardActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        i_2.e(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        i_2.e(charSequence, "charSequence");
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        i_2.e(editable, "editable");
        ImageView imageView;
        int i;
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty field hides the button and frees its
        // layout space.
        if (editable.length() != 0) {
            imageView = this.activity.clearEmailButton;
            i_2.b(imageView);
            i = 0;
        } else {
            imageView = this.activity.clearEmailButton;
            i_2.b(imageView);
            i = 8;
        }
        imageView.setVisibility(i);
    }
}
