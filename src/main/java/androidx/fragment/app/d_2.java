package androidx.fragment.app;

import java.util.concurrent.Executor;

import app.history.CreatedHistoryAdapter;
import model.CreateHistoryItem;
import tasks.HistoryTask;

/**
 * Deletes one created-history row (its delete icon).
 */
public final class d_2 extends HistoryTask {
    public d_2(CreateHistoryItem item, Executor executor, CreatedHistoryAdapter adapter, int mode) {
        super(item, executor, adapter, adapter.items);
    }
}
