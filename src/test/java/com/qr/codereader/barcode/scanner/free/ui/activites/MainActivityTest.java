/*
 * Tests three flows. The splash screen opens MainActivity once, whether "adsLoaded" under
 * "AdmobAds" in Repo.root is false or true. The bottom navigation and the ViewPager keep the same
 * tab selected whichever one the user moves. Back asks before exiting and finishes only on the
 * positive button. The splash test clears Repo.root and SplashActivity.adsLoaded when it ends,
 * because both are static and outlive the test.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.database.core.Repo;
import com.qr.codereader.barcode.scanner.free.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import state.AdState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashOpensMainOnceAfterFiveSeconds() {
        // With adsLoaded stored, Main opens through the app-open ad attempt (no ad: its finish listener).
        // Loading screens of earlier tests are never destroyed and may have left their flag set.
        AdState.isShowing = false;
        // Both stored values must lead to Main exactly once. The true case goes through the
        // app-open ad attempt first.
        for (boolean adsLoaded : new boolean[] {false, true}) {
            Repo.root.put("AdmobAds", Collections.singletonMap("adsLoaded", adsLoaded));
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Nothing has started 4 s in. The next 10 s give room for the delay and, when
            // adsLoaded is true, for the ad attempt to fail.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertNull(shadowOf(splash).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // A second pop returning null shows that Main was opened only once.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(splash.isFinishing());
        }
        Repo.root.clear();
        SplashActivity.adsLoaded = false;
    }

    @Test
    public void bottomItemsAndSwipesSelectTheSameTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        // The screen opens on the scan tab, page 0.
        assertEquals(R.id.navigation_scan, nav.getSelectedItemId());
        int[] items = {R.id.navigation_scan, R.id.navigation_create, R.id.navigation_history, R.id.navigation_setting};
        // Going from page 3 down to 0 makes every selection a change from the current page, since
        // the screen starts on 0. The index in items is the page index.
        for (int page = 3; page >= 0; page--) {
            nav.setSelectedItemId(items[page]);
            assertEquals(page, main.viewPager.getCurrentItem());
        }
        // Setting the page directly must check the matching bottom item, which covers the swipe
        // direction.
        for (int page = 1; page < 4; page++) {
            main.viewPager.setCurrentItem(page);
            assertTrue(nav.getMenu().findItem(items[page]).isChecked());
        }
    }

    @Test
    public void backAsksToExitAndYesFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button must close the dialog and keep the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
