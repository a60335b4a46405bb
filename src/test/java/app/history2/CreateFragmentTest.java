/*
 * Runs the real MainActivity, switches the bottom navigation to the create tab, and clicks each
 * option layout in turn. After each click it checks that the next started activity is the paired
 * screen. Each row of the table maps a layout id to its expected activity class, so a new option
 * needs one new row here.
 */
package app.history2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;
import com.qr.codereader.barcode.scanner.free.ui.createActivities.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Generate tab of the main screen: each of the 18 options opens its create screen. */
@RunWith(RobolectricTestRunner.class)
public class CreateFragmentTest {

    @Test
    public void eachOptionOpensItsScreen() {
        Object[][] options = {
                {R.id.textLay, CreateTextActivity.class}, {R.id.websiteLay, CreateWebsiteActivity.class},
                {R.id.wifiLayout, CreateWifiActivity.class}, {R.id.facebookLayout, CreateFacebookActivity.class},
                {R.id.youtubeLayout, CreateYoutubeActivity.class}, {R.id.whatsAppLayout, CreateWhatsAppActivity.class},
                {R.id.contactsLayout, CreateContactsActivity.class}, {R.id.locationLayout, CreateLocationActivity.class},
                {R.id.emailLayout, CreateEmailActivity.class}, {R.id.smsLayout, CreateSMSActivity.class},
                {R.id.myCardLayout, CreateMyCardActivity.class}, {R.id.payPalLayout, CreatePayPalActivity.class},
                {R.id.instagramLayout, CreateInstagramActivity.class}, {R.id.viberLayout, CreateViberActivity.class},
                {R.id.spotifyLayout, CreateSpotifyActivity.class}, {R.id.twitterLayout, CreateTwitterActivity.class},
                {R.id.adressLayout, CreateAddressActivity.class}, {R.id.productLayout, CreateProductActivity.class},
        };
        // setup() takes the activity through create, start and resume, so the nav bar and the
        // option views exist before the tab is selected.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_create);

        for (Object[] option : options) {
            main.findViewById((Integer) option[0]).performClick();
            // getNextStartedActivity consumes the recorded intent, so each click is checked
            // against its own launch. A click that starts nothing gives null and fails on
            // getComponent.
            Intent started = shadowOf(main).getNextStartedActivity();
            // Comparing class names avoids depending on how the intent was built, for example by
            // class or by component name.
            assertEquals(((Class<?>) option[1]).getName(), started.getComponent().getClassName());
        }
    }
}
