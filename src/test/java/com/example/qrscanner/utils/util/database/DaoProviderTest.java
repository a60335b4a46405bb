/*
 * Tests the Room-backed DaoProvider directly. Writes go through the io scheduler and block until
 * done, and reads take the first emission of each table's Flowable. Each test starts from
 * TestApp's fresh database and closes it afterwards, nulling both singletons so that the next open
 * builds new ones. The cases cover a scan saved twice with one timestamp, a live query emitting
 * again after an insert, single and bulk deletes on both tables, the created item's generated id
 * and fields, and reopening after Room's identity table is dropped.
 */
package com.example.qrscanner.utils.util.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.TestApp;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;
import model.CreateHistoryItem;
import model.QrModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The history store as the app opens it: scans (CODES) and created codes (GENERATE). */
@RunWith(RobolectricTestRunner.class)
public class DaoProviderTest {
    private Context context;
    private DaoProvider provider;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        TestApp.freshDatabase();
        provider = DaoProvider.instance;
    }

    @After
    public void close() {
        // Closing and clearing both static instances makes the next open rebuild from the file,
        // including the reopen in the schema test.
        QrScannerDatabase.instance.close();
        QrScannerDatabase.instance = null;
        DaoProvider.instance = null;
    }

    /** Room refuses the main thread, so writes run on the io scheduler, as the screens run them. */
    private static void inBackground(Completable work) {
        work.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private static void inBackground(Action work) {
        // Wraps a plain DAO call as a Completable so it runs in the background the same way as the
        // inserts.
        inBackground(Completable.fromAction(work));
    }

    private List<QrModel> scans() {
        // Unlike writes, the Flowable's query runs off the caller's thread, so it can be read
        // directly with blockingFirst.
        return provider.codeDao.getAll().blockingFirst();
    }

    @Test
    public void scanSavedTwiceWithOneTimestampIsOneRow() {
        inBackground(provider.insert(new QrModel("first", 1, null, 42L, false, true)));
        // Opening a scan from the history saves it again with its own timestamp.
        inBackground(provider.insert(new QrModel("second", 1, null, 42L, false, true)));

        List<QrModel> rows = scans();
        // Only the second content remains, so an insert with an existing timestamp replaces that
        // row instead of failing or adding a second one.
        assertEquals(1, rows.size());
        assertEquals("second", rows.get(0).content);
    }

    @Test
    public void getAllEmitsTheRowsAgainAfterAnInsert() {
        TestSubscriber<List<QrModel>> rows = provider.codeDao.getAll().test();
        // The first emission is the empty table; awaitCount(2) then waits for the query to run
        // again after the insert.
        rows.awaitCount(1);
        assertEquals(0, rows.values().get(0).size());

        inBackground(provider.insert(new QrModel(2, 7L, "4006381333931")));
        rows.awaitCount(2);
        // The last emission is read in case more than two arrived.
        List<QrModel> last = rows.values().get(rows.values().size() - 1);
        assertEquals(1, last.size());
        assertEquals("4006381333931", last.get(0).content);
        // Disposing stops the live query before close shuts the database.
        rows.dispose();
    }

    @Test
    public void deleteAndDeleteAllRemoveRows() {
        QrModel older = new QrModel(1, 1L, "older");
        // The two inserts make two distinct rows, so deleting one must leave exactly the other.
        inBackground(provider.insert(older));
        inBackground(provider.insert(new QrModel(1, 2L, "newer")));
        inBackground(() -> provider.codeDao.delete(older));
        assertEquals(1, scans().size());
        assertEquals("newer", scans().get(0).content);
        inBackground(provider.codeDao::deleteAll);
        assertEquals(0, scans().size());

        inBackground(provider.historyDao.insert(new CreateHistoryItem("a", "Text", "content://media/1", "save", 0, false)));
        inBackground(provider.historyDao.insert(new CreateHistoryItem("b", "Text", "content://media/2", "save", 0, false)));
        // The row is read back so it carries its generated id. Since b is what remains afterwards,
        // getAll lists a first.
        CreateHistoryItem first = provider.historyDao.getAll().blockingFirst().get(0);
        inBackground(() -> provider.historyDao.delete(first));
        assertEquals("b", provider.historyDao.getAll().blockingFirst().get(0).resultText);
        inBackground(provider.historyDao::deleteAll);
        assertEquals(0, provider.historyDao.getAll().blockingFirst().size());
    }

    @Test
    public void createdItemGetsAnIdAndComesBackWithItsFields() {
        inBackground(provider.historyDao.insert(new CreateHistoryItem("WIFI:S:home;;", "Wifi", "content://media/9", "save", 0, false)));

        List<CreateHistoryItem> items = provider.historyDao.getAll().blockingFirst();
        assertEquals(1, items.size());
        CreateHistoryItem item = items.get(0);
        // The id is assigned by the database on insert, so any positive value passes.
        assertTrue(item.id > 0);
        assertEquals("WIFI:S:home;;", item.resultText);
        assertEquals("Wifi", item.resultType);
        assertEquals("content://media/9", item.imagePath);
        assertEquals("save", item.checkSave);
    }

    @Test
    public void schemaCheckPassesWhenTheDatabaseOpens() {
        inBackground(provider.insert(new QrModel(1, 5L, "kept")));
        // close() shuts the database and clears the singletons, so the file can be opened and
        // edited directly.
        close();
        // Without Room's identity row, opening compares every table with the expected layout
        // and throws on a mismatch.
        String path = context.getDatabasePath(context.getString(R.string.app_name)).getPath();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE room_master_table");
        raw.close();

        // open() rebuilds everything. Reading the earlier row back shows that opening succeeded
        // and the data survived.
        open();
        assertEquals("kept", scans().get(0).content);
    }
}
