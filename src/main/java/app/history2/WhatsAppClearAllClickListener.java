/*
 * Handles one click in two ways, picked by mode. Mode 0 sets the CreateFragment's pendingAction
 * and opens the chosen create screen. Any other mode takes the ScanHistoryFragment's adapter and
 * hands it to a clear-all task that runs off the UI thread, along with a main-thread executor. The
 * owner is cast inside onClick, so a wrong owner type fails only when the view is clicked.
 */
package app.history2;

import android.view.View;

import tasks.ScanClearAllTask;
import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import androidx.core.content.ContextCompat;
import app.history.ScanHistoryAdapter;
import checks.Checks;

/**
 * Mode 0 needs a CreateFragment owner (action 6, CreateWhatsAppActivity); any other mode needs a
 * ScanHistoryFragment.
 */
public final class WhatsAppClearAllClickListener implements View.OnClickListener {
    public final Fragment owner;
    public final int mode;

    public WhatsAppClearAllClickListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CreateFragment createFragment = (CreateFragment) this.owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                // pendingAction must be set before startSelectedActivity, which reads it to choose
                // the screen to open.
                createFragment.pendingAction = 6;
                createFragment.startSelectedActivity();
                return;
            }
            default: {
                ScanHistoryFragment scanHistoryFragment = (ScanHistoryFragment) this.owner;
                Checks.checkNotNullParameter(scanHistoryFragment, "this$0");
                ScanHistoryAdapter scanHistoryAdapter = scanHistoryFragment.adapter;
                // With no adapter yet, the click is ignored.
                if (scanHistoryAdapter != null) {
                    // The executor comes from the adapter's context and posts work to the main
                    // thread, where the task can touch the UI.
                    Executor mainExecutor = ContextCompat.getMainExecutor(scanHistoryAdapter.context);
                    Checks.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(context)");
                    // A fresh single-thread executor per click runs ScanClearAllTask with mode 1 and the main
                    // executor, so repeated clicks can overlap.
                    ScheduledExecutorService taskExecutor = Executors.newSingleThreadScheduledExecutor();
                    taskExecutor.execute(new ScanClearAllTask(scanHistoryAdapter, 1, mainExecutor));
                    // shutdown does not wait and does not cancel: the queued task still runs, and
                    // then the executor's thread is allowed to end.
                    taskExecutor.shutdown();
                    return;
                }
                return;
            }
        }
    }
}
