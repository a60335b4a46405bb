/*
 * Handles two create options in one class. The constructor's mode picks the action code a click
 * writes into the owning fragment, after which startSelectedActivity launches that screen.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class TextEmailClickListener implements View.OnClickListener {
    public final CreateFragment fragment;
    public final int mode;

    public TextEmailClickListener(CreateFragment createFragment, int mode) {
        this.mode = mode;
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            // Mode 0, set for textLayout, writes code 1.
            case 0: {
                CreateFragment createFragment = this.fragment;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 1;
                createFragment.startSelectedActivity();
                return;
            }
            // Every other mode writes 9; CreateFragment passes 1 for emailLayout.
            default: {
                CreateFragment createFragment = this.fragment;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 9;
                createFragment.startSelectedActivity();
                return;
            }
        }
    }
}
