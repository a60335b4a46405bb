/*
 * Writes messages[index] to the scan fragment's hintMessage when run. It then compares the text
 * now shown with messages[2] to decide whether to post a HintRunnable that starts a fixed
 * three-hint array at index 2.
 */
package app.history2;

import android.os.Handler;
import android.widget.TextView;

import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

import kotlin.jvm.internal.Intrinsics;
import tasks.HintRunnable;

/**
 * Shows one hint on the fragment's hint view. Once the third hint is shown, it schedules a
 * HintRunnable with a new hint set three seconds later.
 */
public final class ScanHintRunnable implements Runnable {
    public final MainScanFragment fragment;
    public final String[] messages;
    public final int index;

    public ScanHintRunnable(MainScanFragment fragment, String[] messages, int index) {
        this.fragment = fragment;
        this.messages = messages;
        this.index = index;
    }

    @Override
    public void run() {
        MainScanFragment scanFragment = this.fragment;
        String[] hintMessages = this.messages;
        int position = this.index;
        Intrinsics.checkNotNullParameter(scanFragment, "this$0");
        Intrinsics.checkNotNullParameter(hintMessages, "$messages");
        TextView hintView = scanFragment.hintMessage;
        Intrinsics.checkNotNull(hintView);
        // messages must have more than index entries, and at least three, or indexing throws.
        hintView.setText( hintMessages[position]);
        hintView = scanFragment.hintMessage;
        Intrinsics.checkNotNull(hintView);
        // The check compares the displayed text with messages[2], not the index with 2.
        if (Intrinsics.areEqual(hintView.getText(), hintMessages[2])) {
            // The next runnable is posted 3000 ms later with start index 2; new Handler() uses the
            // calling thread's Looper, so run must be called on a thread that has one.
            final String[] hints = new String[]{"Don't get too close to QR code", "Align QR code within the frame", "Zoom in the screen with two fingers"};
            (new Handler()).postDelayed(new HintRunnable(hints, 2, scanFragment), 3000L);
        }
    }
}
