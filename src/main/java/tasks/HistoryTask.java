package tasks;

import androidx.recyclerview.widget.RecyclerView;

import com.example.qrscanner.utils.util.database.DaoProvider;

import java.util.List;
import java.util.concurrent.Executor;

import app.history.ScanHistoryAdapter;
import model.CreateHistoryItem;
import model.QrModel;

/**
 * Deletes history rows off the main thread, then drops them from the adapter on the main executor:
 * the given row, or every row when there is none (the clear-all tasks). A scan adapter means table
 * CODES, a created-history adapter table GENERATE. The Flowable's empty emission leaves the
 * adapter as it is, so the rows are removed here.
 */
public class HistoryTask implements Runnable {
    public final Object item;
    public final Executor executor;
    public final RecyclerView.Adapter adapter;
    public final List items;

    public HistoryTask(QrModel item, Executor executor, ScanHistoryAdapter adapter, int mode) {
        this(item, executor, adapter, adapter.items);
    }

    protected HistoryTask(Object item, Executor executor, RecyclerView.Adapter adapter, List items) {
        this.item = item;
        this.executor = executor;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final void run() {
        DaoProvider provider = DaoProvider.instance;
        if (adapter instanceof ScanHistoryAdapter) {
            if (item == null) provider.codeDao.deleteAll();
            else provider.codeDao.delete((QrModel) item);
        } else if (item == null) {
            provider.historyDao.deleteAll();
        } else {
            provider.historyDao.delete((CreateHistoryItem) item);
        }
        executor.execute(() -> {
            if (item == null) items.clear();
            else items.remove(item);
            adapter.notifyDataSetChanged();
        });
    }
}
