/*
 * Mirrors a longitude field on CreateLocationActivity. After each edit it writes the length over
 * 12 into longitudeSizeView, and it shows clearLongButton only while the field is non-empty,
 * hiding it with GONE otherwise.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateLocationActivity;

public final class LocationLongitudeCounterWatcher implements TextWatcher {
    public final CreateLocationActivity activity;

    public LocationLongitudeCounterWatcher(CreateLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        checks.Checks.checkNotNullParameter(editable, "editable");
        // Every character counts, minus sign and dot included: "-122.4194" is 9 long and shows
        // "9/12".
        int length = editable.length();
        StringBuilder sb = new StringBuilder();
        sb.append(length);
        sb.append("/12");
        String sizeText = sb.toString();
        TextView textView = this.activity.longitudeSizeView;
        checks.Checks.checkNotNull(textView);
        // Written before the branch, so clearing the field still updates the label to "0/12" as
        // the button goes away.
        textView.setText(sizeText);
        if (editable.length() > 0) {
            ImageView clearButton = this.activity.clearLongButton;
            checks.Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = this.activity.clearLongButton;
        checks.Checks.checkNotNull(clearButton);
        clearButton.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Nothing is done before or during a change; the label and button depend only on the text
        // after it.
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        checks.Checks.checkNotNullParameter(charSequence, "charSequence");
    }
}
