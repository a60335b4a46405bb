package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateLocationActivity;

/**
 * Keeps the latitude length label and its clear button in step with the text after every edit.
 */
public final class LocationLatitudeCounterWatcher implements TextWatcher {
    public final CreateLocationActivity activity;

    public LocationLatitudeCounterWatcher(CreateLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        fc.i_2.e(editable, "editable");
        // Length counts UTF-16 chars. For example, 7 chars shows "7/12". The label only displays
        // the count and does not limit input.
        int length = editable.length();
        StringBuilder sb = new StringBuilder();
        sb.append(length);
        sb.append("/12");
        String sizeText = sb.toString();
        TextView textView = this.activity.latitudeSizeView;
        fc.i_2.b(textView);
        textView.setText(sizeText);
        // The label is written before this branch, so it updates even when the text is empty. GONE
        // also frees the button's layout space.
        if (editable.length() > 0) {
            ImageView clearButton = this.activity.clearLatButton;
            fc.i_2.b(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = this.activity.clearLatButton;
        fc.i_2.b(clearButton);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        fc.i_2.e(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        fc.i_2.e(charSequence, "charSequence");
    }
}
