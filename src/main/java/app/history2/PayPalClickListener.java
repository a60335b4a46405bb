/*
 * Each click overwrites the fragment's pendingAction with 12 and then triggers
 * startSelectedActivity, so the launch follows the code just written.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class PayPalClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public PayPalClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment createFragment = this.fragment;
        Checks.checkNotNullParameter(createFragment, "this$0");
        createFragment.pendingAction = 12;
        createFragment.startSelectedActivity();
    }
}
