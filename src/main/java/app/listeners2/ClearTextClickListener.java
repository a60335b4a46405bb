package app.listeners2;

import android.view.View;
import android.widget.TextView;

import app.history2.CreateFragment;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

import fc.i_2;

/**
 * kind 0 needs a CreateTextActivity owner. Any other kind casts the owner to CreateFragment, and a
 * mismatched owner throws ClassCastException.
 */
public final class ClearTextClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClearTextClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                CreateTextActivity createTextActivity = (CreateTextActivity) owner;
                i_2.e(createTextActivity, "this$0");
                TextView textView = createTextActivity.textInput;
                i_2.b(textView);
                // Empties the text input.
                textView.setText("");
                return;
            default:
                CreateFragment createFragment = (CreateFragment) owner;
                i_2.e(createFragment, "this$0");
                // pendingAction is set before startSelectedActivity is called.
                createFragment.pendingAction = 18;
                createFragment.startSelectedActivity();
                return;
        }
    }
}
