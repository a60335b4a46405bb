/*
 * Robolectric tests that drive the create screens through their views and check what happens when
 * the create button is tapped. open builds a resumed screen, the fields are filled, and
 * createLayout is clicked. The outcome is read from the shadow's queue of started activities, the
 * latest toast or dialog, or a field's error. submit bundles typing, mode taps and the create
 * click, and returns the content of the QrModel passed on, or null. FakeContacts answers the
 * contacts authority, so pickContact can return a picked contact URI through receiveResult and let
 * the screens fill their fields from its cursors.
 */
package com.qr.codereader.barcode.scanner.free.ui.createActivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import model.QrModel;

@RunWith(RobolectricTestRunner.class)
public class CreateJobsTest {

    /**
     * Builds the screen with an explicit intent naming its own class and runs Robolectric's setup,
     * so the returned instance is created, started and resumed with its views inflated.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /**
     * Casts the view to TextView and copies its text, which lets the tests read fields that the
     * screen filled itself, such as those set after a contact or date pick.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void contentOverTheLimitShowsTheLimitToastAndStays() {
        // A fresh char array holds 1000 NUL characters, and replace turns them into 1000 'a'
        // characters; the test expects this to exceed the text limit both screens check.
        String tooLong = new String(new char[1000]).replace('\0', 'a');
        CreateContactsActivity contacts = open(CreateContactsActivity.class);
        contacts.nameInput.setText(tooLong);
        contacts.phoneInput.setText("555");
        CreateEmailActivity email = open(CreateEmailActivity.class);
        email.addressInput.setText("a@b.c");
        email.subjectInput.setText("Hi");
        email.contentInput.setText(tooLong);
        // Both screens are filled first so that each one differs only in the over-long field; each
        // is then submitted and must show the limit toast, start nothing and not finish.
        for (Activity activity : new Activity[]{contacts, email}) {
            activity.findViewById(R.id.createLayout).performClick();

            assertEquals(activity.getString(R.string.error_qrcode_text_limit), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void incompleteInputIsRefusedWithAMessage() {
        // Every MyCard field except the note is filled, so the note is the only field left to
        // fail; the single space must still count as empty for the expected error to appear.
        CreateMyCardActivity card = open(CreateMyCardActivity.class);
        for (TextView field : new TextView[]{card.nameInput, card.numberInput, card.emailInput, card.addressInput, card.organizationInput}) {
            field.setText("x");
        }
        assertNull(submit(card, R.id.edt_input_create_my_card_note, " "));
        assertEquals("The Note field can't be empty", String.valueOf(card.noteInput.getError()));
        // the picker reads no number from text without digits
        assertNull(submit(open(CreateWhatsAppActivity.class), R.id.edt_input_create_whatsapp, "abc"));
        assertEquals("Phone no is empty", ShadowToast.getTextOfLatestToast());
        // Clears the recorded toasts so that the Viber check cannot pass on the toast left behind
        // by WhatsApp.
        ShadowToast.reset();
        assertNull(submit(open(CreateViberActivity.class), R.id.edt_input_create_viber_no, "abc"));
        assertEquals("Phone no is empty", ShadowToast.getTextOfLatestToast());
    }

    /** Types the text, taps the views, submits; the content handed to the next screen, or null. */
    private static String submit(Activity activity, int field, String text, int... taps) {
        ((TextView) activity.findViewById(field)).setText(text);
        // Taps run after typing and before the create click, so a mode button chosen here already
        // applies when the content is built.
        for (int id : taps) {
            activity.findViewById(id).performClick();
        }
        activity.findViewById(R.id.createLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // When nothing was started the result is null; otherwise it is the content of the QrModel
        // stored under "model".
        return next == null ? null : next.<QrModel>getParcelableExtra("model").content;
    }

    @Test
    public void theChosenModeShapesTheLink() {
        String link = "https://example.com/ann";
        // With each URL-mode button tapped, the typed link must pass through unchanged as the
        // content.
        assertEquals(link, submit(open(CreateInstagramActivity.class), R.id.edt_input_create_insta_username, link, R.id.btn_insta_url));
        assertEquals(link, submit(open(CreateTwitterActivity.class), R.id.edt_input_create_twitter_username, link, R.id.btn_twitter_url));
        assertEquals(link, submit(open(CreateFacebookActivity.class), R.id.edt_input_create_fb_id, link, R.id.btn_fb_url));
        assertEquals(link, submit(open(CreatePayPalActivity.class), R.id.edt_input_create_paypal_link, link, R.id.btn_paypal_link));
        // Youtube opens in URL mode
        assertEquals(link, submit(open(CreateYoutubeActivity.class), R.id.edt_input_create_youtube_url, link));
        assertEquals("https://www.youtube.com/channel/UCx",
                submit(open(CreateYoutubeActivity.class), R.id.edt_input_create_youtube_url, "UCx", R.id.btn_youtube_channel_id));
    }

    @Test
    public void wifiIsWpaUntilAModeIsTappedAndAnOpenNetworkNeedsNoPassword() {
        // The first screen gets no mode tap, so its content reports WPA; the second taps
        // tv_mode_none and types no password, so the content ends with an empty "Password: ".
        CreateWifiActivity wifi = open(CreateWifiActivity.class);
        wifi.passwordInput.setText("secret");
        assertEquals("Network Name: Home\nNetwork Type: WPA\nPassword: secret",
                submit(wifi, R.id.edt_input_create_wifi_name, "Home"));
        assertEquals("Network Name: Cafe\nNetwork Type: None\nPassword: ",
                submit(open(CreateWifiActivity.class), R.id.edt_input_create_wifi_name, "Cafe", R.id.tv_mode_none));
    }

    @Test
    public void noNativeAdIsAskedForWhileAdsAreOff() {
        // With SplashActivity.splashShown cleared, opening a screen and draining the main looper
        // runs any posted work; no line may then appear under the tag native12345.
        SplashActivity.splashShown = false;
        open(CreateFacebookActivity.class);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag("native12345").isEmpty());
    }

    @Test
    public void theBirthdayPickerShowsThePickedDate() {
        CreateMyCardActivity activity = open(CreateMyCardActivity.class);
        activity.findViewById(R.id.tv_input_create_my_card_birthday).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 4 is May, and the label must show 05/07/90 in
        // MM/dd/yy form.
        picker.updateDate(1990, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the looper lets the work posted by the dialog's positive button run before the
        // label is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("05/07/90", text(activity, R.id.tv_show_create_my_card_birthday));
    }

    /** Answers the picker's contact, its phone rows and its email rows. */
    public static final class FakeContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Dispatches on the URI alone: the phone URI gets two number rows, the email URI one
            // address, and any other URI, including the picked contact's, gets a single row with
            // id 7 and name "Ann Lee". importingAContactFillsTheFields expects 555-2, so the
            // screens end up with the last phone row.
            if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
                return rows("data1", "555-1", "555-2");
            }
            if (uri.equals(ContactsContract.CommonDataKinds.Email.CONTENT_URI)) {
                return rows("data1", "ann@x.org");
            }
            MatrixCursor contact = new MatrixCursor(new String[]{"_id", "display_name"});
            contact.addRow(new Object[]{"7", "Ann Lee"});
            return contact;
        }

        /**
         * Builds a one-column cursor with one row per value, in the order given; with no values
         * the cursor is empty.
         */
        private static Cursor rows(String column, String... values) {
            MatrixCursor cursor = new MatrixCursor(new String[]{column});
            for (String value : values) {
                cursor.addRow(new Object[]{value});
            }
            return cursor;
        }

        /**
         * onCreate returns true so the provider counts as loaded; the remaining operations do
         * nothing because the screens only query.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    private static void pickContact(Activity activity, int importButton) {
        // Granting READ_CONTACTS first makes the import button go straight to the pick intent
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.findViewById(importButton).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns contact 7's URI as a successful pick, which makes the screen query FakeContacts
        // for the name, phones and emails.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
    }

    @Test
    public void importAsksForContactsAgainAfterADenial() {
        // The rationale flag is set but READ_CONTACTS is not granted, so each import button must
        // ask for permission with request code 123.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        CreateContactsActivity contacts = open(CreateContactsActivity.class);
        contacts.findViewById(R.id.tv_import_contact).performClick();
        assertEquals(123, shadowOf(contacts).getLastRequestedPermission().requestCode);
        CreateSMSActivity sms = open(CreateSMSActivity.class);
        sms.findViewById(R.id.tv_import_sms_contact).performClick();
        assertEquals(123, shadowOf(sms).getLastRequestedPermission().requestCode);
    }

    @Test
    public void importingAContactFillsTheFields() {
        // Registers FakeContacts under ContactsContract.AUTHORITY before any screen opens, so the
        // queries made after a pick reach it.
        Robolectric.buildContentProvider(FakeContacts.class).create(ContactsContract.AUTHORITY);

        CreateContactsActivity contacts = open(CreateContactsActivity.class);
        pickContact(contacts, R.id.tv_import_contact);
        assertEquals("Ann Lee", text(contacts, R.id.edt_input_create_contact_name));
        assertEquals("555-2", text(contacts, R.id.edt_input_create_contact_number));
        assertEquals("ann@x.org", text(contacts, R.id.edt_input_create_contact_email));

        CreateSMSActivity sms = open(CreateSMSActivity.class);
        pickContact(sms, R.id.tv_import_sms_contact);
        assertEquals("555-2", text(sms, R.id.edt_input_create_sms_no));
    }
}
