/*
 * Sets action code 5 on the owning CreateFragment before calling startSelectedActivity. The order
 * matters because the launcher has no other input.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class YoutubeClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public YoutubeClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment createFragment = this.fragment;
        Checks.checkNotNullParameter(createFragment, "this$0");
        createFragment.pendingAction = 5;
        createFragment.startSelectedActivity();
    }
}
