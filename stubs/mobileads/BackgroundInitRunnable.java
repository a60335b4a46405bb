// Stand-in for Google Mobile Ads' background initialization task (mobileads.CallerInitRunnable does the work).
package mobileads;

import android.content.Context;

public final class BackgroundInitRunnable extends CallerInitRunnable {
    public BackgroundInitRunnable(MobileAdsSettingManager manager, Context context) {
        super(manager, context);
    }
}
