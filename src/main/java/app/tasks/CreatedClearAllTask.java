package app.tasks;

import java.util.concurrent.Executor;

import app.history.CreatedHistoryAdapter;
import tasks.HistoryTask;

/**
 * Deletes every created-history row (the create page's clear-all).
 */
public final class CreatedClearAllTask extends HistoryTask {
    public CreatedClearAllTask(CreatedHistoryAdapter adapter, int mode, Executor executor) {
        super(null, executor, adapter, adapter.items);
    }
}
