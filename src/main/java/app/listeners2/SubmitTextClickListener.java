/*
 * Handles a click in one of two ways picked by kind. Kind 0 reads a CreateTextActivity's input and
 * strips blanks from both ends. It then either rejects the text (empty, or over 1000 characters)
 * or hands it to the loading screen as a QrModel and closes the activity. Any other kind stores
 * action code 3 on a CreateFragment owner and asks it to start the selected activity.
 */
package app.listeners2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import views.TextViewHelper;
import strings.StringSlice;

import app.history2.CreateFragment;
import model.QrModel;
import config.GeneratorConfig;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

import checks.Checks;

public final class SubmitTextClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public SubmitTextClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CreateTextActivity createTextActivity = (CreateTextActivity) owner;
                Checks.checkNotNullParameter(createTextActivity, "this$0");
                EditText editText = createTextActivity.textInput;
                Checks.checkNotNull(editText);
                // With a null Editable nothing happens, because the click falls through to the
                // bare return below.
                if (editText.getText() != null) {
                    String text = TextViewHelper.textOf(createTextActivity.textInput);
                    // Trim characters <= ' ' from both ends
                    int end = text.length() - 1;
                    // The scan first moves start forward over blanks, and once it meets a
                    // non-blank it switches to moving end backward; fromEnd records which side is
                    // being scanned. For "  ab " it stops with start 2 and end 3, and for empty or
                    // all-blank text start passes end, leaving an empty range.
                    boolean fromEnd = false;
                    int start = 0;
                    while (true) {
                        if (start > end) {
                            break;
                        }
                        boolean isBlank = Checks.compare(text.charAt(!fromEnd ? start : end), 32) <= 0;
                        if (fromEnd) {
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        } else if (isBlank) {
                            start++;
                        } else {
                            fromEnd = true;
                        }
                    }
                    // The bounds found by the scan are handed to StringSlice.slice to build the
                    // text that is checked and sent.
                    String trimmed = StringSlice.slice(end,1, text, start);
                    if (!TextUtils.isEmpty(trimmed)) {
                        // The limit is measured after trimming, so surrounding blanks don't count
                        // toward the 1000 characters.
                        if (trimmed.length() > 1000) {
                            Toast.makeText(createTextActivity, createTextActivity.getString(R.string.error_qrcode_text_limit), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The type label is set before the loading screen starts. The trimmed text
                        // travels as the "model" extra with category 2.
                        GeneratorConfig.selectedType = "Text";
                        QrModel qrModel =new QrModel(trimmed,1);
                        Intent intent = new Intent(createTextActivity, LoadingActivity.class);
                        intent.putExtra("model", qrModel);
                        intent.putExtra("activity_category", 2);
                        createTextActivity.startActivity(intent);
                        // Finishing right after startActivity takes the input screen off the back
                        // stack, so going back from the loading flow does not return to it.
                        createTextActivity.finish();
                        return;
                    }
                    TextView textView = createTextActivity.textInput;
                    Checks.checkNotNull(textView);
                    // Reached when the trimmed text is empty; the error shows on the input field
                    // and no screen is opened.
                    textView.setError(createTextActivity.getString(R.string.text_filed_cant_be_empty));
                    return;
                }
                return;
            default:
                CreateFragment createFragment = (CreateFragment) owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 3;
                createFragment.startSelectedActivity();
                return;
        }
    }
}
