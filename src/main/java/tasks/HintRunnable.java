package tasks;

import android.os.Handler;

import com.qr.codereader.barcode.scanner.free.ui.qrScannerFragment.MainScanFragment;

import app.history2.ScanHintRunnable;

/**
 * Starts one hint cycle: each hint up to lastIndex is shown 3000 ms after the one before it. The
 * runnable showing the last hint starts the next cycle.
 */
public final class HintRunnable implements Runnable {
    public final String[] hints;
    public final int lastIndex;
    public final MainScanFragment fragment;

    public HintRunnable(String[] hints, int lastIndex, MainScanFragment fragment) {
        this.hints = hints;
        this.lastIndex = lastIndex;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Handler handler = new Handler();
        for (int i = 0; i <= lastIndex; i++) {
            handler.postDelayed(new ScanHintRunnable(fragment, hints, i), i * 3000L);
        }
    }
}
