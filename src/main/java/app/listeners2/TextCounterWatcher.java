/*
 * Keeps a CreateTextActivity's character counter and clear button in step with its text. After
 * every edit the counter shows the current length over 500, and the clear button is shown only
 * while the text is non-empty.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

import checks.Checks;

public final class TextCounterWatcher implements TextWatcher {

    public final CreateTextActivity activity;

    public TextCounterWatcher(CreateTextActivity createTextActivity) {
        activity = createTextActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The before-change and on-change callbacks only assert that their argument is non-null;
        // all updates happen in afterTextChanged.
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Checks.checkNotNullParameter(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Checks.checkNotNullParameter(editable, "editable");
        String str = editable.length() + "/500";
        TextView textView = activity.textSizeText;
        Checks.checkNotNull(textView);
        textView.setText(str);
        if (editable.length() > 0) {
            ImageView clearButton = activity.clearTextButton;
            Checks.checkNotNull(clearButton);
            clearButton.setVisibility(View.VISIBLE);
            return;
        }
        ImageView clearButton = activity.clearTextButton;
        Checks.checkNotNull(clearButton);
        // GONE rather than INVISIBLE, so on an empty field the clear button also gives up its
        // layout space.
        clearButton.setVisibility(View.GONE);
    }
}
