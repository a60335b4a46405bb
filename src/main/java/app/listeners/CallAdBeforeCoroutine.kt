package app.listeners

import app.util.AppUtils

import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class CallAdBeforeCoroutine(private val activity: LoadingActivity) : suspend (CoroutineScope) -> Unit {

    /** The launch block LoadingActivity starts in its coroutineScope. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /**
     * Must run inside a coroutine; the 3000 ms delay suspends rather than blocks the calling
     * thread.
     */
    suspend operator fun invoke() {
        // Wait, then move on only if the activity's scope has not been cancelled meanwhile.
        delay(3000L)
        if (activity.coroutineScope.isActive) {
            AppUtils.log("onFinish() called", activity.adTag)
            activity.launchNextScreen()
        }
    }

}
