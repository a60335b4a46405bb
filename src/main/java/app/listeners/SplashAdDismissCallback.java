/*
 * Opens the main screen through the SplashActivity captured at construction once the app-open ad
 * flow started by SplashCountDownTimer reports it has finished.
 */
package app.listeners;

import com.qr.codereader.barcode.scanner.free.ui.MyApplication;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

public final class SplashAdDismissCallback implements MyApplication.AdFinishListener {

    public final SplashActivity activity;

    public SplashAdDismissCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdFinished() {
        SplashActivity.openMainActivity(this.activity);
    }
}
