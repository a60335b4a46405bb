/*
 * Builds the Room database for QrScannerDatabase from a file name and a list of script paths. It
 * chains one ScriptMigration per script, so an older database file can be upgraded one version at
 * a time.
 */
package com.example.qrscanner.utils.util.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import checks.Checks;

import java.util.ArrayList;
import java.util.List;

import migrations.ScriptMigration;

public abstract class AppDatabase extends RoomDatabase {
    public static RoomDatabase create(Context context,
                                      String name,
                                      String... scriptsPath) {
        Checks.checkNotNull(name);

        RoomDatabase.Builder<QrScannerDatabase> builder = Room.databaseBuilder(context, QrScannerDatabase.class, name);

        List<Migration> list = new ArrayList<>();
        // With scripts a, b and c, the loop yields migrations 1 to 2, 2 to 3 and 3 to 4. An empty
        // script list adds no migration.
        int fromV = 1;
        int toV = 2;
        // One migration per script, each a version further than the previous.
        for (String script : scriptsPath) {
            Migration scriptMigration = new ScriptMigration(fromV, toV, script);
            fromV = fromV + 1;
            toV = toV + 1;
            list.add(scriptMigration);
        }

        for (Migration item : list) {
            builder.addMigrations(item);
        }
        return builder.build();
    }
}
