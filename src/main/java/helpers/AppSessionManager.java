package helpers;

import android.app.ProgressDialog;
import android.content.Context;

/** The one progress dialog shown while a list loads or a code is saved. */
public final class AppSessionManager {
    public static AppSessionManager instance;

    private ProgressDialog dialog;

    public void showProgress(Context context) {
        hideProgress();
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        dialog.show();
    }

    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
