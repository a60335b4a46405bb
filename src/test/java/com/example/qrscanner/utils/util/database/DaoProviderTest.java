package com.example.qrscanner.utils.util.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.qr.codereader.barcode.scanner.free.R;
import com.qr.codereader.barcode.scanner.free.TestApp;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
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
        QrScannerDatabase.instance.close();
        QrScannerDatabase.instance = null;
        DaoProvider.instance = null;
    }

    /** Room refuses the main thread, so writes run on the io scheduler, as the screens run them. */
    private static void inBackground(Completable work) {
        work.subscribeOn(Schedulers.io()).blockingAwait();
    }

    private List<QrModel> scans() {
        return provider.codeDao.getAll().blockingFirst();
    }

    @Test
    public void scanSavedTwiceWithOneTimestampIsOneRow() {
        inBackground(provider.query(new QrModel("first", 1, null, 42L, false, true)));
        // Opening a scan from the history saves it again with its own timestamp.
        inBackground(provider.query(new QrModel("second", 1, null, 42L, false, true)));

        List<QrModel> rows = scans();
        assertEquals(1, rows.size());
        assertEquals("second", rows.get(0).content);
    }

    @Test
    public void schemaCheckPassesWhenTheDatabaseOpens() {
        inBackground(provider.query(new QrModel(1, 5L, "kept")));
        close();
        // Without Room's identity row, opening compares every table with the expected layout
        // and throws on a mismatch.
        String path = context.getDatabasePath(context.getString(R.string.app_name)).getPath();
        SQLiteDatabase raw = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
        raw.execSQL("DROP TABLE room_master_table");
        raw.close();

        open();
        assertEquals("kept", scans().get(0).content);
    }
}
