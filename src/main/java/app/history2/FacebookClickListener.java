/*
 * On click, stores action code 4 in the owning CreateFragment and calls its startSelectedActivity,
 * which reads that field to pick the create activity.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class FacebookClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public FacebookClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment createFragment = this.fragment;
        Checks.checkNotNullParameter(createFragment, "this$0");
        createFragment.pendingAction = 4;
        createFragment.startSelectedActivity();
    }
}
