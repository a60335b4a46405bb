/*
 * Starts SplashActivity under Robolectric, with switches stored under AdmobAds in the local
 * database or with nothing stored, and checks that its four static flags match the stored values,
 * or are all false when nothing is stored.
 */
package listeners;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.firebase.database.core.Repo;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsValueListenerTest {

    /**
     * The database root and the flags are static and outlive a test, so resetting them here keeps
     * one test's values from carrying into the next.
     */
    @After
    public void emptyTheDatabase() {
        Repo.root.clear();
        SplashActivity.adsLoaded = SplashActivity.adsEnabled = false;
        SplashActivity.splashShown = SplashActivity.mainOpened = false;
    }

    @Test
    public void switchesStoredUnderAdmobAdsSetTheSplashFlags() {
        Map<String, Object> switches = new HashMap<>();
        switches.put("adsLoaded", true);
        switches.put("adsEnabled", false);
        switches.put("splashShown", true);
        switches.put("mainOpened", true);
        Repo.root.put("AdmobAds", switches);

        startSplash();

        assertEquals("true false true true", flags());
    }

    @Test
    public void withNothingStoredEveryAdStaysOff() {
        // Set beforehand, so that the read itself must turn them off.
        SplashActivity.adsLoaded = SplashActivity.adsEnabled = true;
        SplashActivity.splashShown = SplashActivity.mainOpened = true;

        startSplash();

        assertEquals("false false false false", flags());
    }

    private static void startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Runs the tasks that are due on the main looper, so anything that starting the activity
        // posted to the main thread is done before the flags are read.
        shadowOf(getMainLooper()).idle();
    }

    private static String flags() {
        // Joins the flags in the order of the expected strings: adsLoaded, adsEnabled,
        // splashShown, mainOpened.
        return SplashActivity.adsLoaded + " " + SplashActivity.adsEnabled + " "
                + SplashActivity.splashShown + " " + SplashActivity.mainOpened;
    }
}
