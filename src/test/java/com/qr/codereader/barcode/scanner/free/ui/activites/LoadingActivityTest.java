/*
 * Tests LoadingActivity as a hand-off screen. It reads the "model" and "activity_category" extras,
 * opens ResultActivity for category 1 and CreatedQRPreviewActivity for category 2, passes the same
 * QrModel on, and finishes. handOver also advances the clock by 5 s to show that a delayed
 * fallback opens no second screen. SplashActivity.mainOpened selects the interstitial path, and it
 * is reset after every test.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import model.QrModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @After
    public void resetAdGate() {
        // Static fields outlive a test, so a true value left here would send later tests down the
        // interstitial path.
        SplashActivity.mainOpened = false;
    }

    /** Starts Loading as the create and scan screens do and returns the screen it opens. */
    private static Intent handOver(int category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingActivity.class)
                .putExtra("model", new QrModel("hello " + category, 1))
                .putExtra("activity_category", category);
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
        // The hand-off is posted to the main looper, so the looper is drained before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity removes the intent it returns, so the later null shows that
        // nothing else was started.
        Intent next = shadow.getNextStartedActivity();
        assertTrue(activity.isFinishing());
        // Only one screen is opened, even after the 3 s fallback would have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadow.getNextStartedActivity());
        QrModel model = next.getParcelableExtra("model");
        assertEquals("hello " + category, model.content);
        return next;
    }

    @Test
    public void handsTheModelToTheScreenOfItsCategory() {
        assertEquals(ResultActivity.class.getName(), handOver(1).getComponent().getClassName());
        assertEquals(CreatedQRPreviewActivity.class.getName(), handOver(2).getComponent().getClassName());
    }

    @Test
    public void closesWhenThereIsNoScreenToOpen() {
        // Without a model there is no category, so no screen to open.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void goesOnWhenTheInterstitialFailsToLoad() {
        // With this flag set, Loading asks for an interstitial. The ad fails to load in this
        // environment, and the hand-off must still happen.
        SplashActivity.mainOpened = true;
        assertEquals(CreatedQRPreviewActivity.class.getName(), handOver(2).getComponent().getClassName());
    }
}
