package dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import io.reactivex.Completable;
import model.QrModel;

/** Saving a scan. A scan opened again from the history has the same timeStamp and replaces its row. */
public interface BaseRepository {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(QrModel model);
}
