package migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** A schema step from one version to the next, read from an SQL script file (statements end with ';'). */
public class ScriptMigration extends Migration {
    public final String scriptPath;

    public ScriptMigration(int startVersion, int endVersion, String scriptPath) {
        super(startVersion, endVersion);
        this.scriptPath = scriptPath;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        String script;
        try {
            script = new String(Files.readAllBytes(Paths.get(scriptPath)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read migration script " + scriptPath, e);
        }
        for (String statement : script.split(";")) {
            if (!statement.trim().isEmpty()) {
                database.execSQL(statement);
            }
        }
    }
}
