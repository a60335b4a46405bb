/*
 * Forwards a tap on a scan-history row to the adapter's listener, passing the row's QrModel. The
 * item and holder are the ones captured when the row was bound.
 */
package app.history;

import android.view.View;

import checks.Checks;
import model.QrModel;

import app.history2.ResultListener;

public final class ScanItemClickListener implements View.OnClickListener {
    public final ScanHistoryAdapter adapter;
    public final QrModel item;
    public final ScanHistoryAdapter.ScanViewHolder holder;

    public ScanItemClickListener(ScanHistoryAdapter scanHistoryAdapter, QrModel qrModel, ScanHistoryAdapter.ScanViewHolder scanViewHolder) {
        this.adapter = scanHistoryAdapter;
        this.item = qrModel;
        this.holder = scanViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ScanHistoryAdapter scanHistoryAdapter = this.adapter;
        QrModel qrModel = this.item;
        ScanHistoryAdapter.ScanViewHolder scanViewHolder = this.holder;
        Checks.checkNotNullParameter(scanHistoryAdapter, "this$0");
        Checks.checkNotNullParameter(qrModel, "$item");
        Checks.checkNotNullParameter(scanViewHolder, "this$1");
        ResultListener<QrModel> resultListener = scanHistoryAdapter.listener;
        // With no listener set, a click does nothing at all.
        if (resultListener != null) {
            // The adapter's listener field is final, so this always calls the listener given to
            // the adapter's constructor.
            resultListener.onResult(qrModel);
        }
    }
}
