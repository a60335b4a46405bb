/*
 * Room's implementation of the scan-history DAO over table CODES. The constructor builds one
 * insertion adapter, one deletion adapter and one shared DELETE statement, and the methods reuse
 * them against the same database. insert wraps its write in a Completable that runs only when
 * subscribed. delete and deleteAll write at once on the calling thread, each in its own
 * transaction. getAll hands its query to TableFlowable, which re-runs it whenever CODES is
 * invalidated, and maps each cursor row to a new QrModel.
 */
package dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import model.QrModel;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanHistoryRepository_Impl implements ScanHistoryRepository {
    // The database that every adapter and statement is bound to; it also drives the transactions
    // below.
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<QrModel> __insertionAdapterOfQrModel;

    private final EntityDeletionOrUpdateAdapter<QrModel> __deletionAdapterOfQrModel;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ScanHistoryRepository_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE with timeStamp as primary key: a model whose timeStamp already exists
        // overwrites that row instead of failing.
        this.__insertionAdapterOfQrModel = new EntityInsertionAdapter<QrModel>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `CODES` (`content`,`type`,`codeImagePath`,`timeStamp`,`isSelected`,`isLoaded`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final QrModel entity) {
                // Placeholders 1 to 6 follow the column list in the query, and a null string binds
                // as SQL NULL.
                if (entity.content == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.content);
                }
                statement.bindLong(2, entity.type);
                if (entity.imagePath == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.imagePath);
                }
                statement.bindLong(4, entity.timeStamp);
                // Booleans are stored as 1 or 0, and getAll reads any non-zero value back as true.
                final int _tmp = entity.isSelected ? 1 : 0;
                statement.bindLong(5, _tmp);
                final int _tmp_1 = entity.isLoaded ? 1 : 0;
                statement.bindLong(6, _tmp_1);
            }
        };
        this.__deletionAdapterOfQrModel = new EntityDeletionOrUpdateAdapter<QrModel>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Rows match on timeStamp alone, so the model's other fields are ignored, and a
                // timeStamp not in the table deletes nothing.
                return "DELETE FROM `CODES` WHERE `timeStamp` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final QrModel entity) {
                statement.bindLong(1, entity.timeStamp);
            }
        };
        // One compiled statement shared by deleteAll calls; each acquire must be paired with a
        // release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM CODES";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final QrModel model) {
        // Nothing is written until the Completable is subscribed, and each subscription inserts
        // again.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // setTransactionSuccessful is reached only if the insert returns, so a thrown
                // error makes endTransaction roll back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfQrModel.insert(model);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void delete(final QrModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfQrModel.handle(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Released in the outer finally, so the shared statement is returned even when the
            // transaction throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Flowable<List<QrModel>> getAll() {
        final String _sql = "SELECT * FROM CODES ORDER BY timeStamp DESC";
        // Acquired once with no bound arguments and reused by every re-run of the query; it is
        // released only when the callable below is finalized.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return TableFlowable.create(__db, new String[] {"CODES"}, new Callable<List<QrModel>>() {
            @Override
            public List<QrModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter,
                    // and a missing column throws.
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "codeImagePath");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    final int _cursorIndexOfIsLoaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoaded");
                    // Sized to the row count, so an empty table yields an empty list, not null.
                    // Stored timeStamps 100, 300, 200 come out in the order 300, 200, 100.
                    final List<QrModel> _result = new ArrayList<QrModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final QrModel _item;
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final int _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpImagePath;
                        if (_cursor.isNull(_cursorIndexOfImagePath)) {
                            _tmpImagePath = null;
                        } else {
                            _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                        }
                        final long _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final boolean _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                        final boolean _tmpIsLoaded = _cursor.getInt(_cursorIndexOfIsLoaded) != 0;
                        _item = new QrModel(_tmpContent, _tmpType, _tmpImagePath, _tmpTimeStamp, _tmpIsSelected, _tmpIsLoaded);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally, so a failure while mapping a row does not leave the
                    // cursor open.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
