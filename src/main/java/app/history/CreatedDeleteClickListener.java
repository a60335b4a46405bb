/*
 * Handles a tap on a created-history row's delete icon by running a CreatedDeleteTask off the main
 * thread. The task gets the row's item, the adapter and an executor bound to the main thread, so
 * it can hand work back to the UI thread.
 */
package app.history;

import android.view.View;

import checks.Checks;
import androidx.core.content.ContextCompat;
import model.CreateHistoryItem;
import tasks.CreatedDeleteTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class CreatedDeleteClickListener implements View.OnClickListener {
    public final CreatedHistoryAdapter adapter;
    public final CreateHistoryItem model;

    public CreatedDeleteClickListener(CreatedHistoryAdapter createdHistoryAdapter, CreateHistoryItem createHistoryItem) {
        this.adapter = createdHistoryAdapter;
        this.model = createHistoryItem;
    }

    @Override
    public final void onClick(View view) {
        CreatedHistoryAdapter createdHistoryAdapter = this.adapter;
        CreateHistoryItem createHistoryItem = this.model;
        Checks.checkNotNullParameter(createdHistoryAdapter, "this$0");
        Checks.checkNotNullParameter(createHistoryItem, "$model");
        Executor executor = ContextCompat.getMainExecutor(createdHistoryAdapter.context);
        Checks.checkNotNullExpressionValue(executor, "getMainExecutor(context)");
        // Each click makes its own one-thread executor, and shutdown right after execute still
        // lets the submitted task finish before the thread ends. Two fast taps therefore run two
        // tasks on separate threads, with no order between them.
        ScheduledExecutorService taskExecutor = Executors.newSingleThreadScheduledExecutor();
        taskExecutor.execute(new CreatedDeleteTask(createHistoryItem, executor, createdHistoryAdapter, 1));
        taskExecutor.shutdown();
    }
}
