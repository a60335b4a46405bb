/*
 * With the splash marked as shown, building CreateTwitterActivity requests its native ad. Under
 * Robolectric the request gets no fill, and the test checks that the failure is logged under tag
 * native12345 and that the template view is hidden. The flag is static, so it is reset after each
 * test.
 */
package app.listeners2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.CreateTwitterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TwitterNativeAdListenerTest {

    @After
    public void adsOff() {
        SplashActivity.splashShown = false;
    }

    @Test
    public void unfilledNativeAdEndsInTheScreensFailureListenerWithTheTemplateHidden() {
        SplashActivity.splashShown = true;
        CreateTwitterActivity activity = Robolectric.buildActivity(CreateTwitterActivity.class).setup().get();

        // Idling runs the posted ad callbacks before the log and the view are checked.
        shadowOf(getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("native12345").stream().anyMatch(log -> log.msg.contains("No fill")));
        assertEquals(View.GONE, activity.findViewById(R.id.nativeTemplate).getVisibility());
    }
}
