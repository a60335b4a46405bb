/*
 * Tests the scan fragment that MainActivity shows at pager position 0, standing in for the camera
 * and the gallery. start can grant camera and storage permissions before building the host, and
 * tearDown tears the host down after each test. click taps inside the fragment and drains the main
 * looper, so posted work finishes before assertions run. Live decoding is driven by calling the
 * BarcodeView's callback, obtained by reflection, directly. Gallery scans feed a file URI back
 * through receiveResult. Permission tests call onRequestPermissionsResult themselves and press the
 * positive button of the resulting dialog.
 */
package com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.ScanFromGalleryActivtiy;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import model.QrModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScanFragmentTest {
    /**
     * Granted together in start, and passed as the permission array when the tests report a
     * denial.
     */
    private static final String[] ALL = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    /**
     * A fresh folder is created for each test; newFile throws if the name already exists, so
     * pick(BitMatrix) can run only once per test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private ActivityController<MainActivity> host;
    private MainScanFragment fragment;

    /**
     * Permissions must be granted before the host is built so that later checks see them. With
     * false nothing is granted, and the camera tap has to ask. Idling lets the pager attach the
     * fragment before it is taken from the adapter.
     */
    private void start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        }
        host = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(getMainLooper()).idle();
        fragment = (MainScanFragment) host.get().pagerAdapter.getItem(0);
    }

    @After
    public void tearDown() {
        // Runs the host through pause, stop and destroy so that each test finishes the lifecycle
        // it started.
        host.pause().stop().destroy();
    }

    private void click(int id) {
        fragment.requireView().findViewById(id).performClick();
        // Draining the looper after the tap makes posted work, such as started activities and
        // dialogs, visible to the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    private ShadowActivity shadowHost() {
        return shadowOf(host.get());
    }

    @Test
    public void liveDecodeOpensLoadingWithTheContent() throws Exception {
        start(true);
        click(R.id.scan_camera_rly);
        assertEquals(View.VISIBLE, fragment.scanFrameLayout.getVisibility());
        // The private callback field of BarcodeView is read after the camera tap starts scanning,
        // so the test can deliver decode results without a camera.
        Field f = BarcodeView.class.getDeclaredField("callback");
        f.setAccessible(true);
        BarcodeCallback callback = (BarcodeCallback) f.get(fragment.barcodeView.getBarcodeView());

        callback.barcodeResult(result("https://x.y"));
        Intent next = shadowHost().getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        // Scan results pass 1 as activity_category, and a QR code gives model type 1.
        assertEquals(1, next.getIntExtra("activity_category", 0));
        QrModel model = next.getParcelableExtra("model");
        assertEquals("https://x.y", model.content);
        assertEquals(1, model.type);

        // An empty decode must start nothing and show the scanning-error toast instead.
        callback.barcodeResult(result(""));
        assertNull(shadowHost().getNextStartedActivity());
        assertEquals(fragment.getString(R.string.error_occured_while_scanning), ShadowToast.getTextOfLatestToast());
    }

    private static BarcodeResult result(String text) {
        // Builds a QR_CODE result with no points or raw bytes and no source data; getBitmap is
        // overridden to return null so that no image is built from the missing source.
        return new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null) {
            @Override
            public android.graphics.Bitmap getBitmap() {
                return null;
            }
        };
    }

    @Test
    public void pickedImageWithCodeGoesThroughGalleryScreenToLoading() throws Exception {
        start(true);
        // A 400x400 QR matrix of "gallery text" is picked. The fragment must hand it to
        // ScanFromGalleryActivtiy and raise its isScanning flag.
        Intent picked = pick(new QRCodeWriter().encode("gallery text", BarcodeFormat.QR_CODE, 400, 400));
        assertEquals(ScanFromGalleryActivtiy.class.getName(), picked.getComponent().getClassName());
        assertTrue(ScanFromGalleryActivtiy.isScanning);

        // The gallery screen is built from the intent the fragment started, so it receives the
        // picked image. Tapping scan must open LoadingActivity with the decoded text and finish
        // the screen.
        ActivityController<ScanFromGalleryActivtiy> gallery = Robolectric.buildActivity(ScanFromGalleryActivtiy.class, picked).setup();
        gallery.get().findViewById(R.id.btn_scan).performClick();
        Intent next = shadowOf(gallery.get()).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("activity_category", 0));
        assertEquals("gallery text", ((QrModel) next.getParcelableExtra("model")).content);
        assertTrue(gallery.get().isFinishing());
        gallery.destroy();
        // Destroying the gallery screen must lower isScanning again.
        assertFalse(ScanFromGalleryActivtiy.isScanning);
    }

    @Test
    public void pickedImageWithoutCodeShowsToast() throws Exception {
        start(true);
        // A text file is not an image, and an all-false BitMatrix renders as plain white; neither
        // may start anything, and both must show the no-content toast.
        assertNull(pick(tmp.newFile("notes.txt")));
        assertEquals(fragment.getString(R.string.error_did_not_find_any_content), ShadowToast.getTextOfLatestToast());
        assertNull(pick(new BitMatrix(400, 400)));
        assertEquals(fragment.getString(R.string.error_did_not_find_any_content), ShadowToast.getTextOfLatestToast());
    }

    /** Picks a PNG of the matrix through the gallery button; returns the activity started then. */
    private Intent pick(BitMatrix matrix) throws Exception {
        // Renders the matrix pixel for pixel: set bits become black (0) and clear bits white
        // (0xFFFFFF), and the image is then written as a PNG in the temporary folder.
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File png = tmp.newFile("code.png");
        ImageIO.write(image, "png", png);
        return pick(png);
    }

    private Intent pick(File file) {
        click(R.id.gallery_rly);
        ShadowActivity.IntentForResult request = shadowHost().getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        // Clears the queue left by the pick request, so the returned intent can only come from
        // handling the result; it is null when nothing was started.
        shadowHost().clearNextStartedActivities();
        shadowHost().receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
        return shadowHost().getNextStartedActivity();
    }

    @Test
    public void deniedPermissionsShowRationaleThenSettingsDialog() {
        start(false);
        // Nothing is granted, so the camera tap must request permissions with CAMERA first.
        click(R.id.scan_camera_rly);
        assertEquals(CAMERA, shadowHost().getLastRequestedPermission().requestedPermissions[0]);
        // -1 is PERMISSION_DENIED for each of the three permissions.
        int[] denied = {-1, -1, -1};

        // When a rationale should be shown, a denial opens the permission_allow dialog. Pressing
        // its button must make a new request, so the request object changes. The mask keeps the
        // low 16 bits, where code 111 sits, because a request routed through the host activity may
        // carry extra bits above them.
        shadowOf(host.get().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        fragment.onRequestPermissionsResult(111, ALL, denied);
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.permission_allow),
                ((TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        ShadowActivity.PermissionsRequest asked = shadowHost().getLastRequestedPermission();
        press(rationale);
        assertNotSame(asked, shadowHost().getLastRequestedPermission());
        assertEquals(111, shadowHost().getLastRequestedPermission().requestCode & 0xffff);

        // Without a rationale, a denial opens the permission_setting dialog instead. Pressing its
        // button must open the app-details settings screen for this package.
        shadowOf(host.get().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, false);
        fragment.onRequestPermissionsResult(111, ALL, denied);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment.getString(R.string.permission_setting),
                ((TextView) settings.findViewById(android.R.id.message)).getText().toString());
        shadowHost().clearNextStartedActivities();
        press(settings);
        Intent open = shadowHost().getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", open.getAction());
        assertEquals("package:" + host.get().getPackageName(), open.getDataString());
    }

    private static void press(AlertDialog dialog) {
        // Presses the positive button and drains the looper, so the requests or activities it
        // triggers are recorded.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void flashTogglesTorchIconAndHintsCycle() {
        start(true);
        click(R.id.scan_camera_rly);
        // Each tap on the flash control flips torchOn and swaps the icon between ic_flash_on and
        // ic_flash_off.
        click(R.id.flash_light_rly);
        assertTrue(fragment.torchOn);
        assertEquals(R.drawable.ic_flash_on, shadowOf(fragment.flashIcon.getDrawable()).getCreatedFromResId());
        click(R.id.flash_light_rly);
        assertFalse(fragment.torchOn);
        assertEquals(R.drawable.ic_flash_off, shadowOf(fragment.flashIcon.getDrawable()).getCreatedFromResId());

        List<String> hints = Arrays.asList("Don't get too close to QR code", "Align QR code within the frame",
                "Zoom in the screen with two fingers");
        // After 3 seconds the hint must be one of the three messages. Each further 3 seconds
        // advances to the next one, wrapping modulo 3. Four steps from index first cover a full
        // wrap; with first 2, for example, the expected indices are 0, 1, 2, 0.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        int first = hints.indexOf(fragment.hintMessage.getText().toString());
        assertTrue(first >= 0);
        for (int k = 1; k <= 4; k++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(hints.get((first + k) % 3), fragment.hintMessage.getText().toString());
        }
    }
}
