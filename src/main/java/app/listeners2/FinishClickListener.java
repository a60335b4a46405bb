/*
 * Handles a click in one of two ways picked by kind: kind 0 closes the CreateTextActivity owner,
 * and any other kind stores action code 2 on a CreateFragment owner and then asks it to start the
 * selected activity.
 */
package app.listeners2;

import android.view.View;

import app.history2.CreateFragment;

import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTextActivity;

import checks.Checks;

public final class FinishClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FinishClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Owner and kind must agree, since each branch casts owner to its own type.
        switch (kind) {
            case 0:
                CreateTextActivity createTextActivity = (CreateTextActivity) owner;
                Checks.checkNotNullParameter(createTextActivity, "this$0");
                createTextActivity.finish();
                return;
            default:
                CreateFragment createFragment = (CreateFragment) owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 2;
                createFragment.startSelectedActivity();
                return;
        }
    }
}
