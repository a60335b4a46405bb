/*
 * Serves two create options with one class. The mode fixed at construction picks which action code
 * a click writes into the owning fragment before it calls startSelectedActivity.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class CardSmsClickListener implements View.OnClickListener {
    public final CreateFragment owner;
    public final int mode;

    public CardSmsClickListener(CreateFragment createFragment, int mode) {
        this.mode = mode;
        this.owner = createFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0, used for myCardLayout, writes code 11, which startSelectedActivity maps to
            // CreateMyCardActivity.
            case 0: {
                CreateFragment createFragment = this.owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 11;
                createFragment.startSelectedActivity();
                return;
            }
            // Any other mode writes code 10; CreateFragment passes 1 here for smsLayout.
            default: {
                CreateFragment createFragment = this.owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 10;
                createFragment.startSelectedActivity();
                return;
            }
        }
    }
}
