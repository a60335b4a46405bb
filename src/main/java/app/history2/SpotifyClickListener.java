/*
 * Binds one create option to code 15. The click sets the fragment's shared pendingAction field,
 * then asks the fragment to start the matching activity.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class SpotifyClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public SpotifyClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment createFragment = this.fragment;
        Checks.checkNotNullParameter(createFragment, "this$0");
        createFragment.pendingAction = 15;
        createFragment.startSelectedActivity();
    }
}
