package model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A scanned or created code: a row of table CODES (one per scan time) and the "model" extra that
 * carries it from screen to screen. Type 1 is a QR code, 2 a barcode.
 */
@Entity(tableName = "CODES")
public class QrModel implements Parcelable {
    public String content;
    public int type;
    @ColumnInfo(name = "codeImagePath")
    public String imagePath;
    @PrimaryKey
    public long timeStamp;
    public boolean isSelected;
    public boolean isLoaded;

    public QrModel(String content, int type, String imagePath, long timeStamp, boolean isSelected, boolean isLoaded) {
        this.content = content;
        this.type = type;
        this.imagePath = imagePath;
        this.timeStamp = timeStamp;
        this.isSelected = isSelected;
        this.isLoaded = isLoaded;
    }

    /** A scan whose image was not saved. */
    public QrModel(int type, long timeStamp, String content) {
        this(content, type, null, timeStamp, false, false);
    }

    /** A code made on a create screen, stamped now. */
    public QrModel(String content, int type) {
        this(type, System.currentTimeMillis(), content);
    }

    public String getText() {
        return content;
    }

    public String getUrl() {
        return content;
    }

    public int getFormatType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeInt(type);
        dest.writeString(imagePath);
        dest.writeLong(timeStamp);
        dest.writeInt(isSelected ? 1 : 0);
        dest.writeInt(isLoaded ? 1 : 0);
    }

    public static final Creator<QrModel> CREATOR = new Creator<QrModel>() {
        @Override
        public QrModel createFromParcel(Parcel in) {
            return new QrModel(in.readString(), in.readInt(), in.readString(), in.readLong(), in.readInt() != 0, in.readInt() != 0);
        }

        @Override
        public QrModel[] newArray(int size) {
            return new QrModel[size];
        }
    };
}
