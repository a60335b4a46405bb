/*
 * Ad-finish callback that does nothing when an ad finishes.
 */
package com.qr.codereader.barcode.scanner.free.ui;

public final class EmptyAdFinishListener implements MyApplication.AdFinishListener {
    public void onAdFinished() {
    }
}
