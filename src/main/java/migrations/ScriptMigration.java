package migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.File;
import java.nio.charset.StandardCharsets;

import kotlin.io.FilesKt;

/** A schema step from one version to the next, read from an SQL script file (statements end with ';'). */
public class ScriptMigration extends Migration {
    public final String scriptPath;

    public ScriptMigration(int startVersion, int endVersion, String scriptPath) {
        super(startVersion, endVersion);
        this.scriptPath = scriptPath;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        String script = FilesKt.readText(new File(scriptPath), StandardCharsets.UTF_8);
        for (String statement : script.split(";")) {
            if (!statement.trim().isEmpty()) {
                database.execSQL(statement);
            }
        }
    }
}
