/*
 * Ties one create option to action code 17. A click writes that code into the owning
 * CreateFragment and has the fragment launch the screen the code maps to.
 */
package app.history2;

import android.view.View;

import checks.Checks;

public final class AddressClickListener implements View.OnClickListener {
    public final CreateFragment fragment;

    public AddressClickListener(CreateFragment createFragment) {
        this.fragment = createFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateFragment createFragment = this.fragment;
        Checks.checkNotNullParameter(createFragment, "this$0");
        createFragment.pendingAction = 17;
        createFragment.startSelectedActivity();
    }
}
