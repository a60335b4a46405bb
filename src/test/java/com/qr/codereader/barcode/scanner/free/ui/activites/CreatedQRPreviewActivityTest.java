/*
 * Tests the screen that previews a generated code, under Robolectric. Each test opens it the way
 * LoadingActivity does, by setting GeneratorConfig.selectedType and passing a QrModel extra, and
 * then presses its buttons. The shown image is checked by decoding it back with ZXing. What the
 * screen stores is checked by querying the GENERATE table of the current database directly. Saving
 * and sharing complete after the click returns, so the tests poll with await, which sleeps and
 * drains the main looper, instead of asserting at once. Row counts are compared with a count read
 * just before each action, since the table may already hold rows.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.qrscanner.utils.util.database.QrScannerDatabase;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.qr.codereader.barcode.scanner.free.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import config.GeneratorConfig;
import model.QrModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreatedQRPreviewActivityTest {
    /**
     * The Robolectric application for the current test, set again before each test.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The storage permissions are granted before any screen opens, because the save and share
        // tests have the screen write the image out.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
    }

    /** Opens the preview as LoadingActivity does after a create screen has set the type. */
    private CreatedQRPreviewActivity fresh(String type, String content, int format) {
        // The screen takes the type from this static, not from the intent. It must be set before
        // the activity is built, and it stays set for whatever test runs next.
        GeneratorConfig.selectedType = type;
        // The second QrModel argument selects the format. In the first test, 1 gives an image that
        // decodes to the full text and 2 gives a CODE_128 barcode.
        Intent intent = new Intent(app, CreatedQRPreviewActivity.class).putExtra("model", new QrModel(content, format));
        // setup() carries the activity through create, start and resume, so its views are laid out
        // and clickable.
        return Robolectric.buildActivity(CreatedQRPreviewActivity.class, intent).setup().get();
    }

    private static Result decodeShown(CreatedQRPreviewActivity activity) throws Exception {
        // This expects the ImageView to hold a BitmapDrawable; any other drawable type throws
        // ClassCastException and the test fails.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_created_qr)).getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // With stride equal to width, getPixels fills one ARGB int per pixel, row after row, which
        // is the layout RGBLuminanceSource reads.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // MultiFormatReader tries each format it supports. If no code is found, decode throws
        // NotFoundException and the calling test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
    }

    /** The saveCheck column of every GENERATE row. */
    private static List<String> generateRows() {
        return generateColumn("saveCheck");
    }

    /** One column of every GENERATE row, oldest first. */
    private static List<String> generateColumn(String column) {
        List<String> rows = new ArrayList<>();
        // The table is read through the database's open helper rather than any DAO. ORDER BY id
        // puts the newest row last, and the tests read it at size() - 1.
        try (Cursor cursor = QrScannerDatabase.instance.getOpenHelper().getReadableDatabase().query("SELECT " + column + " FROM GENERATE ORDER BY id")) {
            while (cursor.moveToNext()) rows.add(cursor.getString(0));
        }
        // The list is empty when the table holds no rows.
        return rows;
    }

    /** Lets the io thread and the main looper run until the condition holds (or 3 s pass). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 s. A timeout returns quietly, and the assertions
        // after the call report the failure.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Draining the main looper runs callbacks that background work has posted back to the
            // main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the rows to reach the count, then a little longer for any extra one. */
    private static List<String> awaitRows(int count) throws InterruptedException {
        // Once the count is reached, a further 200 ms and another drain give a late duplicate
        // write time to land, so the exact-size assertions that follow catch it.
        await(() -> generateRows().size() >= count);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return generateRows();
    }

    @Test
    public void showsTheTypeAndAnImageThatDecodesToTheContent() throws Exception {
        CreatedQRPreviewActivity qr = fresh("URL", "Url: https://example.org", 1);
        assertEquals("URL", ((TextView) qr.findViewById(R.id.tv_created_qr_type)).getText().toString());
        assertEquals("Url: https://example.org", ((TextView) qr.findViewById(R.id.tv_created_qr_result)).getText().toString());
        // The decoded text matches the content in full, "Url: " prefix included, so the image
        // encodes the whole string.
        assertEquals("Url: https://example.org", decodeShown(qr).getText());

        // A type of Product with format 2 has to come out as a one-dimensional CODE_128 barcode
        // that holds the 13 digits unchanged.
        Result product = decodeShown(fresh("Product", "4006381333931", 2));
        assertEquals(BarcodeFormat.CODE_128, product.getBarcodeFormat());
        assertEquals("4006381333931", product.getText());
    }

    @Test
    public void saveWritesTheImageAndStoresOneSavedRow() throws Exception {
        int before = generateRows().size();
        CreatedQRPreviewActivity activity = fresh("Text", "saved text", 1);
        activity.findViewById(R.id.cv_created_qr_save_gallery).performClick();
        List<String> rows = awaitRows(before + 1);
        assertEquals(before + 1, rows.size());
        // A gallery save marks its row "save" in saveCheck. Leaving by done or back marks it "no",
        // as the next test checks.
        assertEquals("save", rows.get(rows.size() - 1));
        // The file is written after the click returns, so the test waits for getSavedFile to be
        // set before it checks the size.
        await(() -> activity.getSavedFile() != null);
        assertTrue(activity.getSavedFile().length() > 0);
    }

    @Test
    public void doneAndBackEachStoreOneRowAndLeave() throws Exception {
        // A leaveBy of 0 leaves through the done button and 1 through back. Each exit must add
        // exactly one row.
        for (int leaveBy = 0; leaveBy < 2; leaveBy++) {
            int before = generateRows().size();
            CreatedQRPreviewActivity activity = fresh("Text", "kept text " + leaveBy, 1);
            if (leaveBy == 0) activity.findViewById(R.id.lay_qr_created_done).performClick();
            else activity.onBackPressed();
            // The screen is finishing right after the first exit, before any background write has
            // been allowed to run.
            assertTrue(activity.isFinishing());
            activity.onBackPressed(); // a second exit stores nothing more
            List<String> rows = awaitRows(before + 1);
            assertEquals(before + 1, rows.size());
            assertEquals("no", rows.get(rows.size() - 1));
        }
    }

    @Test
    public void shareSendsTheImageThroughAChooser() throws Exception {
        CreatedQRPreviewActivity activity = fresh("Text", "shared text", 1);
        activity.findViewById(R.id.cv_created_share_qr).performClick();
        // The chooser starts only after the image has been written, so the test polls for it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared stream must be a content URI whose authority is the package name. read()
        // returning 0 or more shows that at least one byte can be read, because it returns -1 at
        // end of stream.
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName(), stream.getAuthority());
        assertTrue(app.getContentResolver().openInputStream(stream).read() >= 0);
    }

    @Test
    public void historyModeShowsTheStoredEntryWithItsOwnButtons() throws Exception {
        int before = generateRows().size();
        // An entry is stored through the done button first, so that a real imagePath exists for
        // the history-mode extras.
        fresh("Text", "stored text", 1).findViewById(R.id.lay_qr_created_done).performClick();
        awaitRows(before + 1);
        List<String> images = generateColumn("imagePath");
        String image = images.get(images.size() - 1);
        // In history mode the content, type and image path come as separate extras in place of a
        // model.
        Intent intent = new Intent(app, CreatedQRPreviewActivity.class)
                .putExtra("textResult", "stored text").putExtra("resultType", "Text")
                .putExtra("BitmapImage", image)
                .putExtra("callCheck", "recyclerV").putExtra("checkFlag", "no");
        CreatedQRPreviewActivity activity = Robolectric.buildActivity(CreatedQRPreviewActivity.class, intent).setup().get();
        assertEquals("stored text", ((TextView) activity.findViewById(R.id.tv_created_qr_result)).getText().toString());
        assertEquals("Text", ((TextView) activity.findViewById(R.id.tv_created_qr_type)).getText().toString());
        // The create-time buttons are hidden, and the two database variants of share and save are
        // shown in their place.
        for (int id : new int[] {R.id.lay_qr_created_done, R.id.cv_created_share_qr, R.id.cv_created_qr_save_gallery}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cv_created_share_from_database).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.save_from_database).getVisibility());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv_created_qr)).getDrawable()).getBitmap());
        // The bitmap loaded from the stored path must still decode to the stored text.
        assertEquals("stored text", decodeShown(activity).getText());
    }
}
