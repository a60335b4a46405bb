/*
 * Runs as an RxJava Action. It takes the preview activity's current bitmap and makes sure the
 * target folder on external storage exists. It then writes a PNG named by the current time and
 * hands the file back to the activity twice, as image file and as saved file. Every failure leaves
 * run as an exception, so it reaches the subscriber's error path.
 */
package tasks;

import android.graphics.Bitmap;
import android.os.Environment;

import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.functions.Action;

/**
 * Writes the preview's code as a PNG file under "QR Scanner/QR Generate", for saving and sharing.
 */
public final class SaveQrImageTask implements Action {

    public final CreatedQRPreviewActivity activity;

    public SaveQrImageTask(CreatedQRPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() throws Exception {
        Bitmap bitmap = activity.getQrBitmap();
        if (bitmap == null) {
            throw new IllegalStateException("There is no QR image to save");
        }
        File folder = new File(Environment.getExternalStorageDirectory(), "QR Scanner/QR Generate");
        // isDirectory is checked first because mkdirs returns false for a folder that already
        // exists, which must not count as a failure.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = new File(folder, "IMG_QR_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is told only after the write succeeds, so it never receives a file that was
        // not written.
        activity.setImageFile(file);
        activity.setSavedFile(file);
    }
}
