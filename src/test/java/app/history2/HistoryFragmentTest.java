/*
 * Exercises the history tab's two pages against a fresh Room database. Rows inserted in the
 * background must appear in the RecyclerView, and tapping a row must open the right screen with
 * its extras. The delete icon and clear-all must remove rows from both the list and the table, and
 * the background task threads must finish. Room and the tasks work off the main thread, so each
 * check polls with waitFor, which keeps draining the main looper until the condition holds or five
 * seconds pass. Destroying the host at the end must dispose the page's subscriptions.
 */
package app.history2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.qrscanner.utils.util.database.DaoProvider;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.TestApp;
import com.qr.codereader.barcode.scanner.free.ui.activites.CreatedQRPreviewActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.LoadingActivity;
import com.qr.codereader.barcode.scanner.free.ui.activites.MainActivity;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import model.CreateHistoryItem;
import model.QrModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    /**
     * Kept so that tasksEndAndDestroyDisposes can drive the same activity to destroy.
     */
    private ActivityController<MainActivity> host;
    private MainActivity activity;

    @Before
    public void setUp() {
        // Each test starts from an empty database, so the row counts asserted below are exact.
        TestApp.freshDatabase();
    }

    /** Opens Main and its History tab; returns the tab, whose pages are Scan and Create. */
    private HistoryFragment openHistory() {
        host = Robolectric.buildActivity(MainActivity.class).setup();
        activity = host.get();
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_history);
        // Index 2 of the main pager is the history tab.
        HistoryFragment history = (HistoryFragment) activity.pagerAdapter.getItem(2);
        // The inner pager and its pages appear only after the looper runs, so this waits until the
        // pager exists and page 1 has a view.
        waitFor(() -> history.pagerAdapter != null && history.pagerAdapter.getItem(1).getView() != null);
        return history;
    }

    @Test
    public void scanPageListsOpensDeletesAndClears() {
        // Timestamps 1 and 2 differ, which keeps these two scans as separate rows; DaoProviderTest
        // shows one timestamp saved twice collapsing to one row.
        await(DaoProvider.instance.insert(new QrModel("https://example.com/a/long/path", 1, null, 1L, false, false)));
        await(DaoProvider.instance.insert(new QrModel("WIFI:S:home;T:WPA;P:secret;;", 1, null, 2L, false, false)));
        ScanHistoryFragment page = (ScanHistoryFragment) openHistory().pagerAdapter.getItem(0);
        waitFor(() -> page.recyclerView.getChildCount() == 2);
        assertTrue(rows(page.recyclerView, R.id.tv_scan_result, R.id.tv_scan_time).containsAll(
                Arrays.asList("https://example...|URL", "WIFI:S:home;T:W...|WI-FI")));

        // The insert comes after the page is open, so it must reach the list through a new
        // emission of the live query.
        await(DaoProvider.instance.insert(new QrModel("hello", 1, null, 3L, false, false)));
        waitFor(() -> page.recyclerView.getChildCount() == 3);
        View row = rowWith(page.recyclerView, R.id.tv_scan_result, "hello");
        // Content as short as hello is shown without cutting.
        assertEquals("Text", ((TextView) row.findViewById(R.id.tv_scan_time)).getText().toString());

        row.findViewById(R.id.item_layout).performClick();
        // fromScan is static, so it is reset at once to keep it from leaking into later tests.
        assertTrue(ScanHistoryFragment.fromScan);
        ScanHistoryFragment.fromScan = false;
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("hello", ((QrModel) opened.getParcelableExtra("model")).content);
        assertEquals(1, opened.getIntExtra("activity_category", 0));

        // This thread snapshot lets the final check tell executor threads started by the delete
        // apart from threads that already existed.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        row.findViewById(R.id.deleteIcon).performClick();
        // Both the adapter and the table are polled, because the delete runs on another thread and
        // the list update is posted back to the main looper.
        waitFor(() -> page.adapter.getItemCount() == 2 && count(DaoProvider.instance.codeDao.getAll()) == 2);
        assertFalse(rows(page.recyclerView, R.id.tv_scan_result, R.id.tv_scan_time).contains("hello|Text"));

        page.getView().findViewById(R.id.clearAll).performClick();
        // Clear-all must also bring up the empty view, not only empty the adapter.
        waitFor(() -> page.adapter.getItemCount() == 0 && count(DaoProvider.instance.codeDao.getAll()) == 0
                && page.emptyView.getVisibility() == View.VISIBLE);
        tasksEndAndDestroyDisposes(before, page.disposables);
    }

    @Test
    public void createPageListsNewestFirstOpensDeletesAndClears() {
        await(DaoProvider.instance.historyDao.insert(new CreateHistoryItem("Some text", "Text", "content://img/1", "true", 0, false)));
        await(DaoProvider.instance.historyDao.insert(new CreateHistoryItem("https://example.com/a/long/link", "URL", "content://img/2", "false", 0, false)));
        CreateHistoryFragment page = (CreateHistoryFragment) openHistory().pagerAdapter.getItem(1);
        waitFor(() -> page.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("https://example...|URL", "Some text|Text"),
                rows(page.recyclerView, R.id.tv_created_result_text, R.id.tv_created_result_type));

        await(DaoProvider.instance.historyDao.insert(new CreateHistoryItem("+15550100", "SMS", "content://img/3", "true", 0, false)));
        waitFor(() -> page.recyclerView.getChildCount() == 3);
        // The newest insert must land at position 0 of the already open list.
        assertEquals("+15550100|SMS", rows(page.recyclerView, R.id.tv_created_result_text, R.id.tv_created_result_type).get(0));

        View row = rowWith(page.recyclerView, R.id.tv_created_result_text, "https://example...");
        row.findViewById(R.id.item_created_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatedQRPreviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://example.com/a/long/link", opened.getStringExtra("textResult"));
        assertEquals("URL", opened.getStringExtra("resultType"));
        assertEquals("content://img/2", opened.getStringExtra("BitmapImage"));
        assertEquals("recyclerV", opened.getStringExtra("callCheck"));
        // checkFlag carries the item's fourth constructor argument, which is "false" for this row.
        assertEquals("false", opened.getStringExtra("checkFlag"));

        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        row.findViewById(R.id.deleteIcon).performClick();
        waitFor(() -> page.adapter.getItemCount() == 2 && count(DaoProvider.instance.historyDao.getAll()) == 2);
        // The remaining rows keep their newest-first order after the delete.
        assertEquals(Arrays.asList("+15550100|SMS", "Some text|Text"),
                rows(page.recyclerView, R.id.tv_created_result_text, R.id.tv_created_result_type));

        page.getView().findViewById(R.id.clearAll).performClick();
        waitFor(() -> page.adapter.getItemCount() == 0 && count(DaoProvider.instance.historyDao.getAll()) == 0
                && page.emptyView.getVisibility() == View.VISIBLE);
        tasksEndAndDestroyDisposes(before, page.disposables);
    }

    /** The delete and clear-all tasks run on executors of their own, whose threads end with them; leaving Main ends the list's subscription. */
    private void tasksEndAndDestroyDisposes(Set<Thread> before, CompositeDisposable subscription) {
        // Threads from the default Executors factory are named pool-N-thread-M, and the wait ends
        // once none created after the snapshot is still alive.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> !before.contains(t) && t.getName().startsWith("pool-")));
        // Driving the host to destroy is what must dispose the page's CompositeDisposable.
        host.pause().stop().destroy();
        assertTrue(subscription.isDisposed());
    }

    /**
     * Reads only the attached child views, in child order, and joins each row's text and type with
     * a pipe.
     */
    private static List<String> rows(RecyclerView list, int textId, int typeId) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(textId)).getText() + "|" + ((TextView) row.findViewById(typeId)).getText());
        }
        return rows;
    }

    /**
     * Returns the first attached row whose text matches exactly, and fails the test when none
     * does.
     */
    private static View rowWith(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(textId)).getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    private static void await(Completable write) {
        // blockingAwait runs on an io thread because Room rejects writes on the main thread.
        write.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static int count(Flowable<? extends List<?>> all) {
        // Only the first emission of the live query is taken, which gives the table's current
        // size.
        return all.subscribeOn(Schedulers.io()).blockingFirst().size();
    }

    /** Room and the delete tasks work on their own threads and hand back through the main looper. */
    static void waitFor(BooleanSupplier condition) {
        // Deadline of five seconds. Each pass advances the main looper by 20 ms of fake time and
        // sleeps 10 ms of real time so that background threads can progress.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // The assert inside the loop fails with "timed out" once the deadline has passed and
            // the condition is still false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
