/*
 * Observes the history-row insert that saveQrRecord schedules and logs completion or the error
 * under "insertGenerate"; the user is not notified either way.
 */
package com.qr.codereader.barcode.scanner.free.ui.activites

import android.util.Log
import io.reactivex.observers.DisposableCompletableObserver

class InsertRecordObserver : DisposableCompletableObserver() {
    override fun onError(e: Throwable) {

        Log.d("insertGenerate", "onError: ${e.message}")
    }

    override fun onComplete() {
        Log.d("insertGenerate", "onComplete: ")
    }

}
