/*
 * Checks the settings tab of MainActivity. Its three switches start from stored preferences or
 * their defaults, and clicking one writes its key. The privacy and rate rows each open a confirm
 * dialog: the positive button starts a VIEW intent, and the negative button only closes it.
 */
package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;

import app.prefs.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private MainActivity activity;
    private SettingsFragment settings;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // This is done before the activity is built, so whatever the screen reads at start comes
        // from the same store the assertions read.
        AppPrefs.prefs = prefs;
        // commit, not apply, writes synchronously, so the stored false is in place before the
        // switches read it.
        prefs.edit().putBoolean("vibrate", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_setting);
        // Index 3 of the main pager is the settings tab.
        settings = (SettingsFragment) activity.pagerAdapter.getItem(3);
        // Idling lets the fragment finish its view setup before the switches are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void switchesShowAndStoreTheirKeys() {
        // Nothing stored: the sound shows on, the copy off; the stored vibrate shows off.
        assertTrue(settings.beepSwitch.isChecked());
        assertFalse(settings.vibrationSwitch.isChecked());
        assertFalse(settings.copySwitch.isChecked());
        // Each click flips a switch, and the reads below use the opposite default. A missing write
        // would therefore return the default and fail.
        settings.beepSwitch.performClick();
        settings.vibrationSwitch.performClick();
        settings.copySwitch.performClick();
        assertFalse(prefs.getBoolean("play_sound", true));
        assertTrue(prefs.getBoolean("vibrate", false));
        assertTrue(prefs.getBoolean("copy_to_clipboard", false));
    }

    @Test
    public void privacyAndRateAskThenYesOpensTheirPageAndNoCloses() {
        checkDialog(settings.privacyPolicyLayout, "Do you want to check out our Privacy Policy?", "https://policy.example/home");
        checkDialog(settings.feedbackLayout, "Do you want to Rate this Application?", "market://details?id=" + activity.getPackageName());
    }

    private void checkDialog(View row, String message, String address) {
        // The positive press must start a VIEW intent whose data is exactly the given address.
        press(open(row, message), DialogInterface.BUTTON_POSITIVE);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(address, view.getDataString());

        // The first intent was already consumed above, so null here proves that the negative press
        // started nothing.
        press(open(row, message), DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static AlertDialog open(View row, String message) {
        row.performClick();
        // The click shows its dialog at once, so the latest dialog is the one to check.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the dismissal the button click posts, before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
