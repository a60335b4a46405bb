/*
 * Waits five seconds on the splash screen and then moves on. If SplashActivity.adsLoaded is set,
 * it asks the application's AppOpenAdManager to show an ad with a SplashAdDismissCallback that
 * opens the main screen afterwards; otherwise, or if the application is not a MyApplication, it
 * opens the main screen directly.
 */
package app.listeners;

import android.app.Application;
import android.os.CountDownTimer;

import app.util.AppUtils;

import checks.Checks;
import com.qr.codereader.barcode.scanner.free.ui.MyApplication;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity) {
        // 5000 ms in total with a tick every 1000 ms; onTick does nothing, so only the end of the
        // countdown matters.
        super(5000, 1000);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        MyApplication application;
        SplashAdDismissCallback splashAdDismissCallback;
        if (SplashActivity.adsLoaded) {
            SplashActivity splashActivity = this.activity;
            Application app = splashActivity.getApplication();
            if (app instanceof MyApplication) {
                application = (MyApplication) app;
            } else {
                application = null;
            }
            // Without a MyApplication there is no ad manager to ask, so the splash goes straight
            // to the main screen instead of stalling.
            if (application == null) {
                AppUtils.log("Failed to cast application to MyApplication.", "SplashActivity12345");
                SplashActivity.openMainActivity(this.activity);
                return;
            }
            splashAdDismissCallback = new SplashAdDismissCallback(this.activity);
            SplashActivity splashActivity2 = this.activity;
            Checks.checkNotNullParameter(splashActivity2, "activity");
            MyApplication.AppOpenAdManager appOpenAdManager = application.appOpenAdManager;
            // A manager that was never set throws here, and the main screen is not opened.
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(splashActivity2, splashAdDismissCallback);
                return;
            } else {
                Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
        } else {
            SplashActivity.openMainActivity(this.activity);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
