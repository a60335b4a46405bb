package utils;

import android.content.Context;

/** The scan screen's start/stop names for helpers.AppSessionManager's one progress dialog. */
public final class AppSessionManager {
    public static AppSessionManager instance;

    public void start(Context context) {
        progress().showProgress(context);
    }

    public void stop() {
        progress().hideProgress();
    }

    private static helpers.AppSessionManager progress() {
        if (helpers.AppSessionManager.instance == null) {
            helpers.AppSessionManager.instance = new helpers.AppSessionManager();
        }
        return helpers.AppSessionManager.instance;
    }
}
