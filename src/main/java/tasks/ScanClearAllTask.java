package tasks;

import java.util.concurrent.Executor;

import app.history.ScanHistoryAdapter;

/**
 * Deletes every scanned-history row (the scan page's clear-all).
 */
public final class ScanClearAllTask extends HistoryTask {
    public ScanClearAllTask(ScanHistoryAdapter adapter, int mode, Executor executor) {
        super(null, executor, adapter, adapter.items);
    }
}
