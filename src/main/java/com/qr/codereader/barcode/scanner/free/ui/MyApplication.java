/*
 * Sets up the process at app start. It starts mobile ads initialization under the setting
 * manager's locks, installs MultiDex where the VM lacks support, and prepares shared preferences,
 * the database singleton and analytics. It also registers itself for activity and process
 * lifecycle events. Activity callbacks record the most recently started activity, and the process
 * ON_START event hands that activity to AppOpenAdManager, which shows a cached app-open ad or
 * loads a new one. The manager's isShowingAd flag is shared by both paths, and display is further
 * gated by static flags in SplashActivity, ScanFromGalleryActivtiy and AdState.
 */
package com.qr.codereader.barcode.scanner.free.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import app.util.AppUtils;
import ads.FullScreenContentCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import adlisteners.InitListener;

import ads.AdError;
import ads.LoadAdError;
import ads.AdRequest;

import adsutil.ExecutorHolder;
import adsutil.AdLogger;

import appopen.AppOpenAd;

import checks.Checks;

import com.example.qrscanner.utils.util.database.AppDatabase;
import com.example.qrscanner.utils.util.database.DaoProvider;
import com.example.qrscanner.utils.util.database.QrScannerDatabase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.ScanFromGalleryActivtiy;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import common.AdapterCreator;
import common.AdsFlags;
import common.InitFlags;

import java.io.File;
import java.util.Date;

import mobileads.BackgroundInitRunnable;
import mobileads.CallerInitRunnable;
import mobileads.MobileAdsSettingManager;
import mobileads.OnInitCompleteListener;
import mobileads.SettingsHolder;

import multidex.MultiDexInstaller;

import app.prefs.AppPrefs;

import startup.AppInitializer;

import state.AdState;

public final class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Last activity started while no app-open ad was showing; null until the first activity
     * starts, and the target of the foreground ad.
     */
    public Activity currentActivity;
    /**
     * Assigned near the end of onCreate; both onActivityStarted and onMoveToForeground treat a
     * null value as an uninitialized-property error.
     */
    public AppOpenAdManager appOpenAdManager;

    public void onCreate() {
        super.onCreate();
        InitListener initListener = new InitListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Registers the listener and decides whether mobile ads initialization has to start now
        boolean startInitialization = false;
        synchronized (settingManager.lock) {
            // Three cases under the lock: while another initialization runs, the listener is only
            // queued; if none has run yet, this call claims it by setting isInitializing and
            // queues the listener; once initialized, only the status is read and the listener is
            // not added.
            if (settingManager.isInitializing) {
                settingManager.initListeners.add(initListener);
            } else if (!settingManager.isInitialized) {
                settingManager.isInitializing = true;
                settingManager.initListeners.add(initListener);
                startInitialization = true;
            } else {
                settingManager.getInitializationStatus();
            }
        }
        if (startInitialization) {
            // Only the call that claimed initialization gets here, so setup and the start below
            // run once per claim.
            synchronized (settingManager.managerLock) {
                try {
                    settingManager.ensureSettingManager(this);
                    settingManager.remoteManager.setInitListener(new OnInitCompleteListener(settingManager));
                    settingManager.remoteManager.setAdapterCreator(new AdapterCreator());
                    settingManager.requestConfiguration.getClass();
                    settingManager.requestConfiguration.getClass();
                } catch (RemoteException e) {
                    // A RemoteException is logged and not rethrown, so flag setup and the
                    // initialization start below still run.
                    AdLogger.logError("MobileAdsSettingManager initialization failed", e);
                }
                // Flags are initialized here, before the flag store is read in the branches below.
                AdsFlags.initialize(this);
                // Thread choice: the BACKGROUND flag plus the stored setting runs initialization
                // on the background executor; otherwise the UI_THREAD flag plus the same setting
                // posts it to the main executor; in every other case it runs synchronously on this
                // thread.
                if ((Boolean) InitFlags.BACKGROUND.get()
                        && (Boolean) SettingsHolder.INSTANCE.flagStore.read(AdsFlags.BACKGROUND_INIT_ENABLED)) {
                    AdLogger.logInfo("Initializing on bg thread");
                    ExecutorHolder.BACKGROUND.execute(new BackgroundInitRunnable(settingManager, this));
                } else if ((Boolean) InitFlags.UI_THREAD.get()
                        && (Boolean) SettingsHolder.INSTANCE.flagStore.read(AdsFlags.BACKGROUND_INIT_ENABLED)) {
                    ExecutorHolder.MAIN.execute(new CallerInitRunnable(settingManager, this));
                } else {
                    AdLogger.logInfo("Initializing on calling thread");
                    settingManager.startInitialization(this);
                }
            }
        }

        Log.i("MultiDex", "Installing application");
        String multiDexStatus = null;
        // When the VM supports multidex, nothing is installed and only the status message is
        // logged.
        if (MultiDexInstaller.vmSupportsMultidex) {
            multiDexStatus = "VM has multidex support, MultiDex support library is disabled.";
        } else {
            try {
                ApplicationInfo info = null;
                try {
                    info = getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                }
                // Without ApplicationInfo, patching is skipped without error; multiDexStatus stays
                // null, so no final status line is logged.
                if (info == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    // The install uses the APK path and the data directory taken from
                    // ApplicationInfo.
                    MultiDexInstaller.install(this, new File(info.sourceDir), new File(info.dataDir));
                    multiDexStatus = "install done";
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                // Any failure during install is rethrown as a RuntimeException carrying the
                // original message, which propagates out of onCreate.
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        if (multiDexStatus != null) {
            Log.i("MultiDex", multiDexStatus);
        }

        AppInitializer.initialize(this);

        // Lets onActivityStarted see every activity so currentActivity stays current.
        registerActivityLifecycleCallbacks(this);

        // Preferences are assigned only while still null, so an earlier assignment is kept.
        if (AppPrefs.prefs == null) {
            AppPrefs.prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        }

        Context databaseContext = getApplicationContext();
        Checks.checkNotNull(databaseContext);
        // The database is built only while instance is null, with the app_name string as its name
        // argument.
        synchronized (QrScannerDatabase.lock) {
            if (QrScannerDatabase.instance == null) {
                synchronized (QrScannerDatabase.class) {
                    QrScannerDatabase.instance = (QrScannerDatabase) AppDatabase.create(databaseContext,
                            databaseContext.getString(R.string.app_name));
                }
            }
        }
        // The DAO provider is created only when absent.
        if (DaoProvider.instance == null) {
            DaoProvider.instance = new DaoProvider();
        }
        // Registers onMoveToForeground for the process-wide ON_START event, which fires when the
        // app as a whole comes to the foreground, not once per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Created here in onCreate so it exists before any activity starts and before the
        // lifecycle callbacks read it.
        appOpenAdManager = new AppOpenAdManager();

        // The analytics instance is only checked for null; it is not stored.
        Checks.checkNotNullExpressionValue(FirebaseAnalytics.getInstance(this), "getInstance(this)");
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    public void onActivityDestroyed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    public void onActivityPaused(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Checks.checkNotNullParameter(activity, "activity");
        Checks.checkNotNullParameter(outState, "outState");
    }

    public void onActivityStopped(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
    }

    public void onActivityStarted(Activity activity) {
        Checks.checkNotNullParameter(activity, "activity");
        AppOpenAdManager manager = this.appOpenAdManager;
        if (manager == null) {
            Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
            throw null;
        } else if (!manager.isShowingAd) {
            this.currentActivity = activity;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        // Nothing happens if no activity has started yet; the finish listener passed is a no-op,
        // so nothing waits on the outcome.
        Activity activity = this.currentActivity;
        if (activity != null) {
            AppOpenAdManager manager = this.appOpenAdManager;
            if (manager != null) {
                manager.showAdIfAvailable(activity, new EmptyAdFinishListener());
            } else {
                Checks.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
        }
    }

    /**
     * AppOpenAdManager calls this when an ad is dismissed or fails to show, or right away when
     * none is ready; it is not called when display is blocked by a flag or an ad is already
     * showing.
     */
    public interface AdFinishListener {
        void onAdFinished();
    }


    /**
     * Holds at most one loaded app-open ad together with its load time; isLoadingAd stops
     * overlapping requests and isShowingAd stops a second display.
     */
    public final class AppOpenAdManager {
        public AppOpenAd appOpenAd;
        public boolean isLoadingAd;
        public boolean isShowingAd;
        public long loadTime;

        public final void loadAd(Context context) {
            Checks.checkNotNullParameter(context, "context");
            // No request is made while one is in flight or while a fresh ad is cached; an ad past
            // the age limit in isAdAvailable does allow a new load.
            if (!this.isLoadingAd && !isAdAvailable()) {
                this.isLoadingAd = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest nativeAdRequest = new AdRequest(builder);
                AppOpenAd.load(context, context.getString(R.string.openApp), nativeAdRequest, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError error) {
                        // Clearing the flag lets the next loadAd call retry.
                        AppOpenAdManager.this.isLoadingAd = false;
                        AppUtils.log("onAdFailedToLoad: " + error.getMessage(), "AppOpenAdManager");
                    }

                    @Override
                    public final void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager manager = AppOpenAdManager.this;
                        manager.appOpenAd = ad;
                        manager.isLoadingAd = false;
                        // The load time in epoch milliseconds feeds the age check in
                        // isAdAvailable.
                        manager.loadTime = new Date().getTime();
                        AppUtils.log("onAdLoaded.", "AppOpenAdManager");
                    }
                });
            }
        }

        public final void showAdIfAvailable(Activity activity, AdFinishListener adFinishListener) {
            // Checks run in order and the first match wins; the first four only log and return
            // without calling adFinishListener.
            if (!SplashActivity.adsLoaded) {
                AppUtils.log("The app open ad is blocked.", "AppOpenAdManager");
            } else if (ScanFromGalleryActivtiy.isScanning) {
                AppUtils.log("The interstitial ad is blocked.", "AppOpenAdManager");
            } else if (AdState.isShowing) {
                AppUtils.log("The interstitial ad is already showing.", "AppOpenAdManager");
            } else if (this.isShowingAd) {
                AppUtils.log("The app open ad is already showing.", "AppOpenAdManager");
            } else if (!isAdAvailable()) {
                AppUtils.log("The app open ad is not ready yet.", "AppOpenAdManager");
                adFinishListener.onAdFinished();
                loadAd(activity);
            } else {
                AppUtils.log("Will show ad.", "AppOpenAdManager");
                AppOpenAd ad = this.appOpenAd;
                Checks.checkNotNull(ad);
                // The callback is attached before show so that both dismissal and failure reach
                // it.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        AppOpenAdManager manager = AppOpenAdManager.this;
                        // Dropping the used ad makes isAdAvailable false, so the loadAd call below
                        // fetches a replacement instead of returning early.
                        manager.appOpenAd = null;
                        manager.isShowingAd = false;
                        AppUtils.log("onAdDismissedFullScreenContent.", "AppOpenAdManager");
                        adFinishListener.onAdFinished();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        // The failure path resets the same state as dismissal, so the manager is
                        // ready for the next load.
                        AppOpenAdManager manager = AppOpenAdManager.this;
                        manager.appOpenAd = null;
                        manager.isShowingAd = false;
                        AppUtils.log("onAdFailedToShowFullScreenContent: " + adError.getMessage(), "AppOpenAdManager");
                        adFinishListener.onAdFinished();
                        AppOpenAdManager.this.loadAd(activity);
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        AppUtils.log("onAdShowedFullScreenContent.", "AppOpenAdManager");
                    }
                });
                // Set before show, so activities started while the ad is up are not recorded and
                // another foreground event is rejected.
                this.isShowingAd = true;
                AppOpenAd adToShow = this.appOpenAd;
                Checks.checkNotNull(adToShow);
                adToShow.show(activity);
            }
        }

        // An ad counts as available for four hours after it was loaded
        public final boolean isAdAvailable() {
            // A null ad is never available, whatever loadTime holds; an ad loaded 3 h 59 min ago
            // is 14,340,000 ms old, below 14,400,000, so it still counts.
            return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000;
        }

    }
}
