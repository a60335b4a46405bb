/*
 * Routes a view click by the id given at construction: any non-zero id runs the CreateFragment
 * branch, and id 0 finishes a CreatedQRPreviewActivity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import app.history2.CreateFragment;
import checks.Checks;
import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;

public final class ActionClickListener implements View.OnClickListener {

    public final int id;

    public final Object target;

    public ActionClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The target is cast to the type its id implies, so pairing an id with the other type
        // throws ClassCastException on click.
        if (this.id != 0) {
            CreateFragment createFragment = (CreateFragment) this.target;
            Checks.checkNotNullParameter(createFragment, "this$0");
            createFragment.pendingAction = 16;
            createFragment.startSelectedActivity();
            return;
        }
        Activity createdQRPreviewActivity = (CreatedQRPreviewActivity) this.target;
        Checks.checkNotNullParameter(createdQRPreviewActivity, "this$0");
        createdQRPreviewActivity.finish();
    }
}
