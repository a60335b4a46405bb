/*
 * Room's implementation of CreateHistoryRepository over table GENERATE. The constructor builds one
 * insert adapter, one delete-by-id adapter and one shared DELETE statement, all on the same
 * RoomDatabase. insert returns a Completable whose transaction runs only when subscribed, while
 * delete and deleteAll run at once on the caller's thread, each in its own transaction. getAll
 * hands a query callable to TableFlowable, and that callable maps each row back to a
 * CreateHistoryItem.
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
import model.CreateHistoryItem;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreateHistoryRepository_Impl implements CreateHistoryRepository {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CreateHistoryItem> __insertionAdapterOfCreateHistoryItem;

    private final EntityDeletionOrUpdateAdapter<CreateHistoryItem> __deletionAdapterOfCreateHistoryItem;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public CreateHistoryRepository_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCreateHistoryItem = new EntityInsertionAdapter<CreateHistoryItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) writes NULL when the bound id is 0, leaving the key to the
                // database, while an id of 5 is stored as 5. OR ABORT makes a clash with an
                // existing id fail the insert.
                return "INSERT OR ABORT INTO `GENERATE` (`resultText`,`resultType`,`imagePath`,`saveCheck`,`id`,`isSelected`) VALUES (?,?,?,?,nullif(?, 0),?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final CreateHistoryItem entity) {
                // Placeholders 1 to 4 follow the column list above; the field checkSave fills the
                // column saveCheck.
                statement.bindString(1, entity.resultText);
                statement.bindString(2, entity.resultType);
                statement.bindString(3, entity.imagePath);
                statement.bindString(4, entity.checkSave);
                statement.bindLong(5, entity.id);
                // The boolean is stored as 1 or 0, and getAll reads any nonzero value back as
                // true.
                final int _tmp = entity.isSelected ? 1 : 0;
                statement.bindLong(6, _tmp);
            }
        };
        this.__deletionAdapterOfCreateHistoryItem = new EntityDeletionOrUpdateAdapter<CreateHistoryItem>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Rows are matched only by id, so the item's other fields play no part in which
                // row is deleted.
                return "DELETE FROM `GENERATE` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement, final CreateHistoryItem entity) {
                statement.bindLong(1, entity.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM GENERATE";
                return _query;
            }
        };
    }

    @Override
    public Completable insert(final CreateHistoryItem item) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If the insert throws, setTransactionSuccessful is skipped, endTransaction in
                // finally rolls back, and the error reaches the Completable's subscriber.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCreateHistoryItem.insert(item);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public void delete(final CreateHistoryItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // This deletes the row whose id matches; if no row matches, nothing is deleted and no
            // error is raised.
            __deletionAdapterOfCreateHistoryItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is released in the outer finally, so it goes back for reuse even
        // when the delete or the transaction fails.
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
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public Flowable<List<CreateHistoryItem>> getAll() {
        final String _sql = "SELECT * FROM GENERATE";
        // The query has no placeholders, so it is acquired with 0 arguments. It is released in
        // finalize rather than after each call, because the callable may run it more than once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return TableFlowable.create(__db, new String[] {"GENERATE"}, new Callable<List<CreateHistoryItem>>() {
            @Override
            public List<CreateHistoryItem> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter;
                    // a missing column throws instead of reading the wrong one.
                    final int _cursorIndexOfResultText = CursorUtil.getColumnIndexOrThrow(_cursor, "resultText");
                    final int _cursorIndexOfResultType = CursorUtil.getColumnIndexOrThrow(_cursor, "resultType");
                    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    final int _cursorIndexOfCheckSave = CursorUtil.getColumnIndexOrThrow(_cursor, "saveCheck");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
                    // The list is sized from the row count so it does not grow during the loop.
                    final List<CreateHistoryItem> _result = new ArrayList<CreateHistoryItem>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final CreateHistoryItem _item;
                        final String _tmpResultText = _cursor.getString(_cursorIndexOfResultText);
                        final String _tmpResultType = _cursor.getString(_cursorIndexOfResultType);
                        final String _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
                        final String _tmpCheckSave = _cursor.getString(_cursorIndexOfCheckSave);
                        final int _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpIsSelected = _cursor.getInt(_cursorIndexOfIsSelected) != 0;
                        _item = new CreateHistoryItem(_tmpResultText, _tmpResultType, _tmpImagePath, _tmpCheckSave, _tmpId, _tmpIsSelected);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query statement is returned only when this callable is garbage-collected,
                // since every call reuses it.
                _statement.release();
            }
        });
    }
}
