/*
 * Routes a click to create screen code 13. The code goes into the fragment's pendingAction first,
 * because startSelectedActivity takes its choice from that field alone.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class InstagramClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public InstagramClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment createFragment = this.fragment;
        Checks.checkNotNullParameter(createFragment, "this$0");
        createFragment.pendingAction = 13;
        createFragment.startSelectedActivity();
    }
}
