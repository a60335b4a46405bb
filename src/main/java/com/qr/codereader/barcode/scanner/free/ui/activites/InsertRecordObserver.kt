package com.qr.codereader.barcode.scanner.free.ui.activites

import android.util.Log
import rb.a_2

/**
 * Only logs the insert outcome; the user never sees failures.
 */
class InsertRecordObserver : a_2() {
    override fun onError(e: Throwable) {

        Log.d("insertGenerate", "onError: ${e.message}")
    }

    override fun a() {
        Log.d("insertGenerate", "onComplete: ")
    }

}
