/*
 * Tests the result screen across the kinds of content it recognises: URL, Facebook link, vCard,
 * MECARD, BIZCARD, both MATMSG forms, Wi-Fi and plain text. For each kind it checks the title, the
 * ordered action titles from getActions, the detail rows, and the intents the buttons start. setUp
 * turns all three scan settings off, builds a fresh database through TestApp, clears
 * ScanHistoryFragment.fromScan, and routes RxJava's io scheduler onto a single-thread executor.
 * tearDown drains that executor before RxJava is reset. The last tests cover the copy, vibrate and
 * beep settings, skipping them when opened from history, and saving the scan to the codes table.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.TextView;

import com.example.qrscanner.utils.util.database.DaoProvider;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.TestApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.history2.ScanHistoryFragment;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.prefs.AppPrefs;
import model.QrModel;
import models.ActionItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The result screen as LoadingActivity opens it: a "model" extra holding the scanned QrModel. */
@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    private Application app;
    /** The io scheduler's one thread: tearDown waits for the saves before closing the database. */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test starts with all three features off. The tests that need them call settings
        // again before opening the screen.
        settings(false, false, false);
        // A new database for each test lets scanIsSavedToCodes expect exactly one row.
        TestApp.freshDatabase();
        // fromScan is static and outlives a test. It is cleared here so the scan settings apply
        // unless scan() sets it.
        ScanHistoryFragment.fromScan = false;
        // From here on, Schedulers.io() hands out work to io. It must be set before any screen
        // opens so that the screen's save runs on that thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(io));
    }

    @After
    public void tearDown() throws InterruptedException {
        io.shutdown();
        // This waits up to 10 s. On timeout it returns false without throwing, and the test does
        // not fail here.
        io.awaitTermination(10, TimeUnit.SECONDS);
        // Resetting restores the default schedulers for test classes that run later.
        RxJavaPlugins.reset();
    }

    private void settings(boolean copy, boolean vibrate, boolean sound) {
        // These are the keys the screen reads for the copy, vibrate and beep settings. commit()
        // writes them before returning.
        AppPrefs.prefs.edit().putBoolean("copy_to_clipboard", copy).putBoolean("vibrate", vibrate)
                .putBoolean("play_sound", sound).commit();
    }

    private ActivityController<ResultActivity> controller(String text) {
        Intent intent = new Intent(app, ResultActivity.class);
        // 42L comes back as the stored row's timeStamp in scanIsSavedToCodes.
        intent.putExtra("model", new QrModel(1, 42L, text));
        ActivityController<ResultActivity> controller = Robolectric.buildActivity(ResultActivity.class, intent).setup();
        // Moves the main looper forward 100 ms, so work the screen posts when it opens, including
        // short delays, has run before any assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return controller;
    }

    private ResultActivity open(String text) {
        return controller(text).get();
    }

    private static String text(ResultActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(ResultActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void assertScreen(ResultActivity a, String title, String... buttons) {
        assertEquals(title, text(a, R.id.main_title));
        List<String> titles = new ArrayList<>();
        // List equality compares order, so the buttons must appear in exactly the listed sequence.
        for (ActionItem item : a.getActions()) titles.add(item.getTitle());
        assertEquals(List.of(buttons), titles);
        // The copy button is checked as shown for every kind of content.
        assertTrue(shown(a, R.id.btn_copy));
    }

    /** Taps the grid button with this title, through ButtonAdapter's view holder. */
    private static void tap(ResultActivity a, String title) {
        for (int i = 0; i < a.getActions().size(); i++) {
            if (a.getActions().get(i).getTitle().equals(title)) {
                // findViewHolderForAdapterPosition returns null for a position that is not laid
                // out, so tapping such a button throws instead of clicking.
                a.getActionList().findViewHolderForAdapterPosition(i).itemView.performClick();
                return;
            }
        }
        // fail throws AssertionError, so a missing title ends the test with this message.
        fail("no button " + title);
    }

    private static Intent started(ResultActivity a) {
        // Each call removes one started intent, so consecutive taps are checked in the order they
        // happened.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /** The intent inside a chooser, after checking the chooser's title. */
    private static Intent chosen(ResultActivity a, String title) {
        Intent chooser = started(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real intent as EXTRA_INTENT, and that inner intent is what the
        // tests inspect.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void urlShowsTheLinkAndOpensIt() {
        ResultActivity a = open("https://example.com/a");
        assertScreen(a, "URL", "Open Browser", "Share");
        assertTrue(shown(a, R.id.url_tv));
        assertEquals("https://example.com/a", text(a, R.id.url_tv));
        tap(a, "Open Browser");
        Intent view = started(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/a", view.getDataString());

        // A store link is shown as a URL too, and its button must open it.
        a = open("market://details?id=x");
        assertScreen(a, "URL", "Open Browser", "Share");
        tap(a, "Open Browser");
        assertEquals("market://details?id=x", started(a).getDataString());
    }

    @Test
    public void facebookProfileOffersShare() {
        ResultActivity a = open("fb://profile/123");
        assertScreen(a, "Facebook", "Share");
        tap(a, "Share");
        Intent send = chosen(a, app.getString(R.string.share_code_using));
        assertEquals("fb://profile/123", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(app.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void vCardShowsItsRowsAndContactActions() {
        // Each vCard line feeds one row. N is shown as written, semicolon included.
        ResultActivity a = open("BEGIN:VCARD\nN:Doe;John\nTEL:5551234\nEMAIL:j@doe.org\nADR:Main St 1\nTITLE:Boss\nEND:VCARD");
        assertScreen(a, "Contact", "Add to contacts", "Show on map", "Call", "Send email");
        assertEquals("Doe;John", text(a, R.id.tv_name));
        assertEquals("5551234", text(a, R.id.tv_tel));
        assertEquals("j@doe.org", text(a, R.id.tv_email));
        assertEquals("Main St 1", text(a, R.id.tv_address));
        assertEquals("Boss", text(a, R.id.tv_title));
        // The card has no ORG or URL line, and those rows are hidden.
        assertTrue(shown(a, R.id.main_content_layout));
        assertFalse(shown(a, R.id.org_layout));
        assertFalse(shown(a, R.id.url_layout));
    }

    @Test
    public void meCardShowsTheName() {
        // This card has no ADR field, so the address row is hidden and "Show on map" is absent
        // from the actions, unlike the landscape case below.
        ResultActivity a = open("MECARD:N:Jane Roe;TEL:123;EMAIL:jane@x.org;;");
        assertScreen(a, "My Card", "Add to contacts", "Call", "Send email");
        assertEquals("Jane Roe", text(a, R.id.tv_name));
        assertEquals("123", text(a, R.id.tv_tel));
        assertFalse(shown(a, R.id.address_layout));
    }

    @Test
    @Config(qualifiers = "w891dp-h411dp-land")
    public void sidewaysAMeCardLaysOutAllFourActions() {
        ResultActivity a = open("MECARD:N:Jane Roe;TEL:123;EMAIL:jane@x.org;ADR:Main St 1;;");
        assertScreen(a, "My Card", "Add to contacts", "Show on map", "Call", "Send email");
        for (int i = 0; i < 4; i++) assertNotNull(a.getActionList().findViewHolderForAdapterPosition(i));
    }

    @Test
    public void bizCardShowsTheNameAndCompany() {
        // In this card N fills the name, C the organisation, T the title, A the address, B the
        // phone and E the email. X is not shown in the name row.
        ResultActivity a = open("BIZCARD:N:Sam;X:Lee;T:CTO;C:Acme;A:Road 2;B:777;E:sam@acme.co;;");
        assertScreen(a, "Business Card", "Add to contacts", "Show on map", "Call", "Send email");
        assertEquals("Sam", text(a, R.id.tv_name));
        assertEquals("Acme", text(a, R.id.tv_org));
        assertEquals("CTO", text(a, R.id.tv_title));
        assertEquals("Road 2", text(a, R.id.tv_address));
        assertEquals("777", text(a, R.id.tv_tel));
        assertEquals("sam@acme.co", text(a, R.id.tv_email));
    }

    @Test
    public void bothMatmsgFormsShowAnEmailAndSendIt() {
        // The newline-separated form and the semicolon-separated form must give the same screen
        // and the same intents.
        for (String code : new String[]{"MATMSG: \nTO:to@x.org\nSUB:Hello\nBODY:Body text", "MATMSG:TO:to@x.org;SUB:Hello;BODY:Body text;;"}) {
            ResultActivity a = open(code);
            assertScreen(a, "E-mail", "Share", "Send to mail");
            assertEquals("To:", text(a, R.id.tv_name_title));
            assertEquals("to@x.org", text(a, R.id.tv_name));
            // The email layout reuses the contact rows: tv_tel holds the subject and tv_email
            // holds the body.
            assertEquals("Hello", text(a, R.id.tv_tel));
            assertEquals("Body text", text(a, R.id.tv_email));
            tap(a, "Send to mail");
            Intent send = chosen(a, "Send mail...");
            assertEquals("message/rfc822", send.getType());
            assertArrayEquals(new String[]{"to@x.org"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
            assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals("Body text", send.getStringExtra(Intent.EXTRA_TEXT));
            tap(a, "Share");
            // Share sends a labelled summary with one line each for recipient, subject and
            // content.
            assertEquals("To: to@x.org\nSubject: Hello\nContent: Body text",
                    chosen(a, app.getString(R.string.share_code_using)).getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void wifiShowsTheNetworkAndConnects() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off first, so the later assertion shows that connecting turned it back
        // on.
        wifi.setWifiEnabled(false);
        ResultActivity a = open("WIFI:T:WPA;S:Home;P:secret99;;");
        assertScreen(a, "WI-FI", "Connect to network", "Share");
        assertEquals("Network name:", text(a, R.id.tv_name_title));
        assertEquals("Home", text(a, R.id.tv_name));
        assertEquals("WPA", text(a, R.id.tv_tel));
        assertEquals("secret99", text(a, R.id.tv_email));

        tap(a, "Connect to network");
        assertTrue(wifi.isWifiEnabled());
        // Suggestions are read back from WifiManager. The first one names the scanned network.
        assertEquals(2, wifi.getNetworkSuggestions().size());
        assertEquals("Home", wifi.getNetworkSuggestions().get(0).getSsid());
        tap(a, "Share");
        assertEquals("Network name: Home\nSecurity type: WPA\nPassword: secret99",
                chosen(a, app.getString(R.string.share_code_using)).getStringExtra(Intent.EXTRA_TEXT));

        // An open network is joined as one, with no passphrase.
        a = open("WIFI:T:nopass;S:Cafe;;");
        tap(a, "Connect to network");
        // After the second connect there is only one suggestion, so the earlier ones did not stay
        // alongside it.
        assertEquals(1, wifi.getNetworkSuggestions().size());
        assertEquals("Cafe", wifi.getNetworkSuggestions().get(0).getSsid());
        assertNull(wifi.getNetworkSuggestions().get(0).getPassphrase());
    }

    @Test
    public void anythingElseIsTextWithShare() {
        // A tel: URI is not one of the recognised kinds and falls through to Text.
        ResultActivity a = open("tel:+15550100");
        assertScreen(a, "Text", "Share");
        assertTrue(shown(a, R.id.content_textView));
        assertFalse(shown(a, R.id.main_content_layout));
        tap(a, "Share");
        assertEquals("tel:+15550100", chosen(a, app.getString(R.string.share_code_using)).getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Registers a resolvable activity for this intent with the shadow package manager, so the
     * screen finds an app to handle it.
     */
    private void installed(Intent intent) {
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "some.app";
        app.activityInfo.name = "some.app.Main";
        shadowOf(this.app.getPackageManager()).addResolveInfoForIntent(intent, app);
    }

    @Test
    public void contactButtonsStartTheirScreens() {
        ResultActivity a = open("BEGIN:VCARD\nN:Doe\nTEL:5551234\nEMAIL:j@doe.org\nADR:Main St 1\nEND:VCARD");
        // Nothing on the device takes the contact or the map: a toast, no start.
        tap(a, "Add to contacts");
        assertEquals("There is no App that support this action", ShadowToast.getTextOfLatestToast());
        tap(a, "Show on map");
        // With no map handler registered, nothing is started.
        assertNull(shadowOf(a).getNextStartedActivity());

        Intent insert = new Intent(Intent.ACTION_INSERT).setType(ContactsContract.RawContacts.CONTENT_TYPE);
        installed(insert);
        ComponentName maps = new ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        // The map intent has to match both the data URL, with the address space encoded as %20,
        // and the maps component before it resolves.
        installed(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=Main%20St%201")).setComponent(maps));

        tap(a, "Add to contacts");
        insert = started(a);
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Doe", insert.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("5551234", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("j@doe.org", insert.getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        tap(a, "Show on map");
        Intent map = started(a);
        assertEquals("http://maps.google.com/maps?q=Main%20St%201", map.getDataString());
        assertEquals(maps, map.getComponent());
        tap(a, "Call");
        Intent dial = started(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent prefixes the vCard's number with tel:.
        assertEquals("tel:5551234", dial.getDataString());
        tap(a, "Send email");
        Intent mail = chosen(a, "Send mail...");
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"j@doe.org"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void copyButtonCopiesWhatTheScreenShows() {
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        ResultActivity a = open("MECARD:N:Jane;TEL:123;;");
        a.findViewById(R.id.btn_copy).performClick();
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // The copied text lists every contact field, with missing ones left empty after their
        // label.
        assertEquals("Name: Jane\nTel: 123\nEmail: \nAddress: \nOrganization: \nURL: \nTitle: ",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Empty content leaves nothing to copy and gives a different toast.
        a = open("");
        a.findViewById(R.id.btn_copy).performClick();
        assertEquals("No text to be copied", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects every MediaPlayer shadow created while a scan runs. JUnit creates a new instance
     * for each test, so the list starts empty.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Opens a scan and reports whether copy, vibration and beep happened. */
    private boolean[] scan(boolean fromHistory) {
        // Every source gets empty media info, so the shadow player accepts the beep resource
        // instead of rejecting an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
        ScanHistoryFragment.fromScan = fromHistory;
        ActivityController<ResultActivity> screen = controller("hello");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        // The clipboard only holds a clip if the screen copied the content while opening.
        boolean copied = clipboard.hasPrimaryClip();
        if (copied) {
            assertEquals("hello", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals(app.getString(R.string.scanned_qr_code_content), clipboard.getPrimaryClip().getDescription().getLabel());
            assertEquals(app.getString(R.string.copied_to_clipboard), ShadowToast.getTextOfLatestToast());
        }
        boolean vibrated = shadowOf(vibrator).isVibrating();
        // When vibration happens, it must last 500 ms.
        if (vibrated) assertEquals(500, shadowOf(vibrator).getMilliseconds());
        boolean beeped = !players.isEmpty();
        if (beeped) {
            // The beep must be the R.raw.beep resource, and it must have reached STARTED.
            assertEquals(R.raw.beep, players.get(0).getSourceResId());
            assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        }
        // fromScan must be false once the screen is destroyed, even when it was set before
        // opening.
        screen.destroy();
        assertFalse(ScanHistoryFragment.fromScan);
        return new boolean[]{copied, vibrated, beeped};
    }

    @Test
    public void settingsOnCopyVibrateAndBeep() {
        settings(true, true, true);
        assertArrayEquals(new boolean[]{true, true, true}, scan(false));
    }

    @Test
    public void settingsOffDoNothing() {
        assertArrayEquals(new boolean[]{false, false, false}, scan(false));
    }

    @Test
    public void settingsAreSkippedWhenOpenedFromHistory() {
        settings(true, true, true);
        assertArrayEquals(new boolean[]{false, false, false}, scan(true));
    }

    @Test
    public void scanIsSavedToCodes() throws Exception {
        open("saved text");
        // The save is queued on the one io thread. An empty task queued after it and waited on
        // with get() returns only once the save has run.
        io.submit(() -> { }).get();
        // blockingFirst takes the first list the DAO emits, which is the table as it stands after
        // the save.
        List<QrModel> rows = DaoProvider.instance.codeDao.getAll().blockingFirst();
        assertEquals(1, rows.size());
        assertEquals("saved text", rows.get(0).content);
        assertEquals(42L, rows.get(0).timeStamp);
    }
}
