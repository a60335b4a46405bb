/*
 * Copies a fixed string to the system clipboard when its view is tapped and shows a short toast
 * with the result.
 */
package app.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

import com.qr.codereader.barcode.scanner.free.ui.activites.ResultActivity

class CopyTextClickListener(private val activity: ResultActivity, private val copyText: String) :
    View.OnClickListener {

    override fun onClick(view: View) {
        copyTextToClipboard()
    }

    fun copyTextToClipboard() {
        var message = ""
        // An empty string leaves the clipboard unchanged and shows a different message.
        if (copyText.isNotEmpty()) {
            // The manager is stored on the activity, so the activity keeps it after the first
            // copy.
            activity.clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val textCopied = ClipData.newPlainText("key", copyText)
            activity.clipboardManager!!.setPrimaryClip(textCopied)
            message = "Copied"
        } else {
            message = "No text to be copied"
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

}
