/*
 * Handles a click in one of two ways picked by kind: kind 0 empties the text input of a
 * CreateTextActivity owner, and any other kind stores action code 18 on a CreateFragment owner and
 * then asks it to start the selected activity.
 */
package app.listeners2;

import android.view.View;
import android.widget.TextView;

import app.history2.CreateFragment;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

import checks.Checks;

public final class ClearTextClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClearTextClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Each branch casts owner to the type its kind expects, so an owner of the other type
        // throws ClassCastException here.
        switch (kind) {
            case 0:
                CreateTextActivity createTextActivity = (CreateTextActivity) owner;
                Checks.checkNotNullParameter(createTextActivity, "this$0");
                TextView textView = createTextActivity.textInput;
                Checks.checkNotNull(textView);
                textView.setText("");
                return;
            default:
                CreateFragment createFragment = (CreateFragment) owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 18;
                createFragment.startSelectedActivity();
                return;
        }
    }
}
