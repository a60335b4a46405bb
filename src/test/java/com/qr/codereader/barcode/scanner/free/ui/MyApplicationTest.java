package com.qr.codereader.barcode.scanner.free.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import state.AdState;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void comingToTheForegroundAsksForAnAppOpenAd() {
        // A device starts the manifest's lifecycle-process provider with the process; Robolectric does not.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        SplashActivity.adsLoaded = true;
        // Screens of earlier tests are never destroyed, so their flag may still be set.
        AdState.isShowing = false;
        Robolectric.buildActivity(SplashActivity.class).create().start();
        MyApplication.AppOpenAdManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager;
        assertTrue(manager.isLoadingAd);
        // "No fill" comes back to the manager's own callback, which lets the next foreground retry.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isLoadingAd);
        SplashActivity.adsLoaded = false;
    }
}
