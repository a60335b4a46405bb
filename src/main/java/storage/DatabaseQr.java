package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The preview's own SQLite file; its tables are created by the preview itself. */
public final class DatabaseQr extends SQLiteOpenHelper {

    public DatabaseQr(Context context) {
        super(context, "DatabaseQr", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
