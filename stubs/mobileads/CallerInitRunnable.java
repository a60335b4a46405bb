// Stand-in for Google Mobile Ads' task that starts initialization on an executor.
package mobileads;

import android.content.Context;

public class CallerInitRunnable implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public CallerInitRunnable(MobileAdsSettingManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
