/*
 * Handles a tap on a scan-history row's delete icon by running a HistoryTask on a new background
 * thread. The task gets the row's QrModel, a main-thread executor and the adapter, reached through
 * the holder.
 */
package app.history;

import android.view.View;

import checks.Checks;
import androidx.core.content.ContextCompat;
import model.QrModel;
import tasks.HistoryTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ScanDeleteClickListener implements View.OnClickListener {
    public final ScanHistoryAdapter.ScanViewHolder holder;
    public final QrModel item;

    public ScanDeleteClickListener(ScanHistoryAdapter.ScanViewHolder scanViewHolder, QrModel qrModel) {
        this.holder = scanViewHolder;
        this.item = qrModel;
    }

    @Override
    public final void onClick(View view) {
        ScanHistoryAdapter.ScanViewHolder scanViewHolder = this.holder;
        QrModel qrModel = this.item;
        Checks.checkNotNullParameter(scanViewHolder, "this$0");
        Checks.checkNotNullParameter(qrModel, "$item");
        View itemLayout = scanViewHolder.itemLayout;
        Checks.checkNotNull(itemLayout);
        // The main executor comes from the row view's context, not from the adapter's context
        // field.
        Executor executor = ContextCompat.getMainExecutor(itemLayout.getContext());
        Checks.checkNotNullExpressionValue(executor, "getMainExecutor(itemLayout!!.context)");
        // Each click gets a fresh one-thread executor. shutdown lets the submitted task finish,
        // and then the thread ends.
        ScheduledExecutorService taskExecutor = Executors.newSingleThreadScheduledExecutor();
        taskExecutor.execute(new HistoryTask(qrModel, executor, scanViewHolder.adapter, 1));
        taskExecutor.shutdown();
    }
}
