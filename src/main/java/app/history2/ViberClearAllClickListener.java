/*
 * Shared click handler whose mode picks the owner and the job. Mode 0 expects a CreateFragment and
 * launches create screen code 14. Any other mode expects a CreateHistoryFragment and, when its
 * adapter is set, runs a CreatedClearAllTask on a new background thread with the adapter, argument
 * 1 and a main-thread executor.
 */
package app.history2;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import androidx.core.content.ContextCompat;
import app.history.CreatedHistoryAdapter;
import app.tasks.CreatedClearAllTask;
import checks.Checks;

public final class ViberClearAllClickListener implements View.OnClickListener {
    /**
     * Typed as Fragment so one class fits both owners. The cast in onClick must match the mode or
     * it throws ClassCastException.
     */
    public final Fragment owner;
    public final int mode;

    public ViberClearAllClickListener(int mode, Fragment owner) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                CreateFragment createFragment = (CreateFragment) this.owner;
                Checks.checkNotNullParameter(createFragment, "this$0");
                createFragment.pendingAction = 14;
                createFragment.startSelectedActivity();
                return;
            }
            default: {
                CreateHistoryFragment createHistoryFragment = (CreateHistoryFragment) this.owner;
                Checks.checkNotNullParameter(createHistoryFragment, "this$0");
                CreatedHistoryAdapter createdHistoryAdapter = createHistoryFragment.adapter;
                // A null adapter ends the click with no work and no message.
                if (createdHistoryAdapter != null) {
                    // Taken from the adapter's context, so the task receives an executor that runs
                    // on the main thread.
                    Executor mainExecutor = ContextCompat.getMainExecutor(createdHistoryAdapter.context);
                    Checks.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(context)");
                    // Each click builds its own single-thread executor, so rapid clicks can run
                    // several CreatedClearAllTask instances at once; the main executor travels with
                    // the task.
                    ScheduledExecutorService taskExecutor = Executors.newSingleThreadScheduledExecutor();
                    taskExecutor.execute(new CreatedClearAllTask(createdHistoryAdapter, 1, mainExecutor));
                    // shutdown lets the task already submitted finish and then lets the thread
                    // end, so no executor is left running afterwards.
                    taskExecutor.shutdown();
                    return;
                }
                return;
            }
        }
    }
}
