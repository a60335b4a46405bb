/*
 * Binds one created item to HistoryTask's shared delete path.
 */
package tasks;

import java.util.concurrent.Executor;

import app.history.CreatedHistoryAdapter;
import model.CreateHistoryItem;

/**
 * Deletes one created-history row (its delete icon).
 */
public final class CreatedDeleteTask extends HistoryTask {
    public CreatedDeleteTask(CreateHistoryItem item, Executor executor, CreatedHistoryAdapter adapter, int mode) {
        // Passing adapter.items makes run remove the item from the same list the adapter shows.
        super(item, executor, adapter, adapter.items);
    }
}
