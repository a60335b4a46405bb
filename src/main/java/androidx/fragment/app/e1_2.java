package androidx.fragment.app;

import java.util.concurrent.Executor;

import app.history.ScanHistoryAdapter;
import tasks.HistoryTask;

/**
 * Deletes every scanned-history row (the scan page's clear-all).
 */
public final class e1_2 extends HistoryTask {
    public e1_2(ScanHistoryAdapter adapter, int mode, Executor executor) {
        super(null, executor, adapter, adapter.items);
    }
}
