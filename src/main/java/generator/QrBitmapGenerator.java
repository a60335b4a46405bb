package generator;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws a created code: a square QR code, or a wide CODE_128 barcode for products, black on white.
 */
public final class QrBitmapGenerator {

    /** Throws when the text is empty or the format cannot encode it. */
    public static Bitmap generate(String content, BarcodeFormat format) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        boolean square = format == BarcodeFormat.QR_CODE;
        return new BarcodeEncoder().encodeBitmap(content, format, square ? 512 : 600, square ? 512 : 300, hints);
    }
}
