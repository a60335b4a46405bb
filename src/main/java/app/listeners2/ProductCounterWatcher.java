/*
 * Updates a product length label and the product clear button after each edit of the watched text.
 * The label is rewritten first, then the button is shown for any non-empty text and hidden for
 * empty text; the other callbacks only check their argument.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateProductActivity;

import checks.Checks;

public final class ProductCounterWatcher implements TextWatcher {
    /**
     * Source of productSizeText and clearProductButton, read afresh on every change.
     */
    public final CreateProductActivity activity;

    public ProductCounterWatcher(CreateProductActivity createProductActivity) {
        this.activity = createProductActivity;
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
        TextView textView = this.activity.productSizeText;
        Checks.checkNotNull(textView);
        // Length over a fixed 12, e.g. 5 characters shows 5/12; the 12 is only label text here and
        // is not applied to the field.
        textView.setText(length + "/12");
        ImageView clearButton;
        boolean notEmpty = editable.length() > 0;
        // Starts at View.VISIBLE. Only an empty field switches it to View.GONE.
        int visibility = View.VISIBLE;
        if (notEmpty) {
            clearButton = this.activity.clearProductButton;
            Checks.checkNotNull(clearButton);
        } else {
            clearButton = this.activity.clearProductButton;
            Checks.checkNotNull(clearButton);
            visibility = View.GONE;
        }
        clearButton.setVisibility(visibility);
    }
}
