package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import config.GeneratorConfig;
import model.QrModel;

/**
 * Every create screen, started as the Generate tab starts it: good input opens LoadingActivity with
 * the content the screen builds and sets the type label; empty input sets the first field's error
 * and the screen stays.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class CreateScreensTest {

    /**
     * Shared by the Website, Facebook, Youtube and Instagram rows, whose empty URL fields all
     * report the same message.
     */
    private static final String URL_EMPTY = "The URL field can't be empty";

    /**
     * The name pattern labels each run with the first row element. Every row expects model type 1
     * except Product, which expects 2. Text expects "  hello \n" to become "hello". WhatsApp and
     * Viber expect "5551234" to appear as +15551234 in the link.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {"Text", CreateTextActivity.class, in(R.id.editText, "  hello \n"), new int[0],
                        "hello", "Text", 1, R.id.editText, "Text field can't be empty"},
                {"Website", CreateWebsiteActivity.class, in(R.id.edt_input_create_url, "example"), new int[]{R.id.tv_www, R.id.tv_com},
                        "Url: www.example.com", "URL", 1, R.id.edt_input_create_url, URL_EMPTY},
                {"Wifi", CreateWifiActivity.class, in(R.id.edt_input_create_wifi_name, "Home", R.id.editText_wifi_password, "secret"), new int[]{R.id.tv_mode_wep},
                        "Network Name: Home\nNetwork Type: WEP\nPassword: secret", "Wifi", 1,
                        R.id.edt_input_create_wifi_name, "The network Name field can't be empty"},
                {"Facebook", CreateFacebookActivity.class, in(R.id.edt_input_create_fb_id, "ann"), new int[0],
                        "fb://profile/ann", "Facebook", 1, R.id.edt_input_create_fb_id, URL_EMPTY},
                {"Youtube", CreateYoutubeActivity.class, in(R.id.edt_input_create_youtube_url, "abc"), new int[]{R.id.btn_youtube_video_id},
                        "https://www.youtube.com/watch?v=abc", "Youtube", 1, R.id.edt_input_create_youtube_url, URL_EMPTY},
                {"WhatsApp", CreateWhatsAppActivity.class, in(R.id.edt_input_create_whatsapp, "5551234"), new int[0],
                        "whatsapp://send?phone=+15551234", "Whatsapp", 1, R.id.edt_input_create_whatsapp, "The No field can't be empty"},
                {"Contacts", CreateContactsActivity.class, in(R.id.edt_input_create_contact_name, "Ann",
                        R.id.edt_input_create_contact_number, "555", R.id.edt_input_create_contact_email, "a@b.c"), new int[0],
                        "Name: Ann\nPhone Number: 555\nEmail: a@b.c", "Contact", 1,
                        R.id.edt_input_create_contact_name, "The Name field can't be empty"},
                {"Location", CreateLocationActivity.class, in(R.id.edt_input_create_lat, "12.5", R.id.edt_input_create_long, "-3"), new int[0],
                        "Latitude: 12.5\nLongitude: -3", "GEO", 1, R.id.edt_input_create_lat, "The Latitude field can't be empty"},
                {"Email", CreateEmailActivity.class, in(R.id.edt_input_create_email_address, "a@b.c",
                        R.id.edt_input_create_mail_subject, "Hi", R.id.edt_input_create_mail_content, "Body"), new int[0],
                        "Email: a@b.c\nMail subject: Hi\nContent: Body", "Mail", 1,
                        R.id.edt_input_create_email_address, "The Email field can't be empty"},
                {"SMS", CreateSMSActivity.class, in(R.id.edt_input_create_sms_no, "555", R.id.edt_input_create_sms_content, "Hello"), new int[0],
                        "Number: 555\nSMS Content: Hello", "SMS", 1, R.id.edt_input_create_sms_no, "The Phone No field can't be empty"},
                {"MyCard", CreateMyCardActivity.class, in(R.id.edt_input_create_my_card_name, "Ann",
                        R.id.edt_input_create_my_card_number, "555", R.id.edt_input_create_my_card_email, "a@b.c",
                        R.id.edt_input_create_my_card_address, "Main St", R.id.edt_input_create_my_card_org, "Acme",
                        R.id.edt_input_create_my_card_note, "Hi"), new int[0],
                        "Name: Ann\nPhone Number: 555\nEmail: a@b.c\nBirthday: %s\nAddress: Main St\nOrganization: Acme\nNote: Hi",
                        "My Card", 1, R.id.edt_input_create_my_card_name, "The Name field can't be empty"},
                {"PayPal", CreatePayPalActivity.class, in(R.id.edt_input_create_paypal_link, "ann"), new int[0],
                        "https://www.paypal.me/ann", "Paypal", 1, R.id.edt_input_create_paypal_link, "The link field can't be empty"},
                {"Instagram", CreateInstagramActivity.class, in(R.id.edt_input_create_insta_username, "ann"), new int[0],
                        "instagram://user?username=ann", "Instagram", 1, R.id.edt_input_create_insta_username, URL_EMPTY},
                {"Viber", CreateViberActivity.class, in(R.id.edt_input_create_viber_no, "5551234"), new int[0],
                        "viber://add?number=+15551234", "Viber", 1, R.id.edt_input_create_viber_no, "The No field can't be empty"},
                {"Spotify", CreateSpotifyActivity.class, in(R.id.edt_input_create_spotify_artist_name, "Queen",
                        R.id.edt_input_create_spotify_song_name, "Bohemian"), new int[0],
                        "spotify:search: Queen;Bohemian", "Spotify", 1,
                        R.id.edt_input_create_spotify_artist_name, "The Artist Name field can't be empty"},
                {"Twitter", CreateTwitterActivity.class, in(R.id.edt_input_create_twitter_username, "ann"), new int[0],
                        "twitter://user?screen_name=ann", "Twitter", 1,
                        R.id.edt_input_create_twitter_username, "The twitter field can't be empty"},
                {"Address", CreateAddressActivity.class, in(R.id.edt_input_create_address_name, "Ann",
                        R.id.edt_input_create_full_address, "Main St", R.id.edt_input_create_address_country_name, "NL"), new int[0],
                        "Name: Ann\nAddress: Main St\nCountry Name: NL", "Address", 1,
                        R.id.edt_input_create_address_name, "The Name field can't be empty"},
                {"Product", CreateProductActivity.class, in(R.id.edt_input_create_product_code, "123456"), new int[0],
                        "123456", "Product", 2, R.id.edt_input_create_product_code, "The product field can't be empty"},
        });
    }

    /**
     * Varargs packing keeps a row's inputs as one Object[] element; it must hold an even number of
     * items, each Integer view id followed by its String text.
     */
    private static Object[] in(Object... idsAndTexts) {
        return idsAndTexts;
    }

    private final Class<? extends Activity> screen;
    private final Object[] input;
    private final int[] clicks;
    /**
     * May contain %s, which is replaced with today's date in MM/dd/yy form before comparing.
     */
    private final String content;
    private final String type;
    /**
     * Compared with QrModel.type; it is 2 only for the Product row.
     */
    private final int format;
    private final int errorField;
    private final String error;

    /**
     * Parameter order must match the element order in each row. The name is only used by the
     * test-name pattern, so it is not stored.
     */
    public CreateScreensTest(String name, Class<? extends Activity> screen, Object[] input, int[] clicks,
                             String content, String type, int format, int errorField, String error) {
        this.screen = screen;
        this.input = input;
        this.clicks = clicks;
        this.content = content;
        this.type = type;
        this.format = format;
        this.errorField = errorField;
        this.error = error;
    }

    /**
     * Builds the row's screen with an explicit intent and runs setup, so the views exist before
     * typing.
     */
    private Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void goodInputOpensLoadingWithTheBuiltContent() {
        // Cleared before opening so that the final check proves this screen set the type label,
        // rather than a value left over from an earlier run.
        GeneratorConfig.selectedType = null;
        Activity activity = open();
        // Steps through the inputs in pairs of view id and text; an odd-length input array would
        // index past its end.
        for (int i = 0; i < input.length; i += 2) {
            ((EditText) activity.findViewById((Integer) input[i])).setText((String) input[i + 1]);
        }
        for (int id : clicks) {
            activity.findViewById(id).performClick();
        }
        activity.findViewById(R.id.createLayout).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        // Create screens must pass 2 as activity_category, while the scanner tests expect 1 for
        // scans.
        assertEquals(2, next.getIntExtra("activity_category", 0));
        QrModel model = next.getParcelableExtra("model");
        // My Card's birthday defaults to the day the screen opened
        String today = new SimpleDateFormat("MM/dd/yy", Locale.US).format(new Date());
        // Rows without %s are unaffected by the format, and only My Card's Birthday line takes
        // today's date.
        assertEquals(String.format(content, today), model.content);
        assertEquals(format, model.type);
        assertEquals(type, GeneratorConfig.selectedType);
        // A successful create must close the screen, so going back does not return to the filled
        // form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyInputShowsTheFirstFieldsErrorAndStays() {
        // Nothing is typed, so the first required field must carry its error.
        Activity activity = open();
        activity.findViewById(R.id.createLayout).performClick();

        // String.valueOf turns a missing error into "null", so the comparison fails with a
        // readable message instead of throwing.
        assertEquals(error, String.valueOf(((EditText) activity.findViewById(errorField)).getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
