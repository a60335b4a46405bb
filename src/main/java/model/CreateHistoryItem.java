package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A saved created code: a row of table GENERATE, the newest shown first on the Create tab. */
@Entity(tableName = "GENERATE")
public class CreateHistoryItem {
    @NonNull
    public String resultText;
    @NonNull
    public String resultType;
    /** The saved image's content URI. */
    @NonNull
    public String imagePath;
    @NonNull
    @ColumnInfo(name = "saveCheck")
    public String checkSave;
    /** 0 until the row is inserted; the database then gives the next id. */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public boolean isSelected;

    public CreateHistoryItem(@NonNull String resultText, @NonNull String resultType, @NonNull String imagePath,
                             @NonNull String checkSave, int id, boolean isSelected) {
        this.resultText = resultText;
        this.resultType = resultType;
        this.imagePath = imagePath;
        this.checkSave = checkSave;
        this.id = id;
        this.isSelected = isSelected;
    }
}
