/*
 * Keeps a note length label and the note clear button in step with the watched text. On each edit
 * afterTextChanged first rewrites the label, then sets the button's visibility from whether the
 * text is empty; the other callbacks only check their argument.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateMyCardActivity;

import checks.Checks;

public final class MyCardNoteCounterWatcher implements TextWatcher {
    /**
     * Supplies noteSizeText and clearNoteButton, both read afresh on every change.
     */
    public final CreateMyCardActivity activity;

    public MyCardNoteCounterWatcher(CreateMyCardActivity createMyCardActivity) {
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
        int length = editable.length();
        TextView textView = this.activity.noteSizeText;
        Checks.checkNotNull(textView);
        // The label is the current length over a fixed 500, e.g. 37 characters shows 37/500; the
        // 500 is not read from the field.
        textView.setText(length + "/500");
        ImageView clearButton;
        int visibility;
        // An empty note hides its clear button.
        if (editable.length() != 0) {
            clearButton = this.activity.clearNoteButton;
            Checks.checkNotNull(clearButton);
            visibility = View.VISIBLE;
        } else {
            clearButton = this.activity.clearNoteButton;
            Checks.checkNotNull(clearButton);
            visibility = View.GONE;
        }
        // One setVisibility call per edit, made after the label update.
        clearButton.setVisibility(visibility);
    }
}
