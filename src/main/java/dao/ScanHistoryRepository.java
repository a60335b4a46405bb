package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Flowable;
import model.QrModel;

/** The scan history (table CODES). delete and deleteAll run on the caller's background thread. */
@Dao
public interface ScanHistoryRepository extends BaseRepository {
    /** Newest first; emits again after each change of the table. */
    @Query("SELECT * FROM CODES ORDER BY timeStamp DESC")
    Flowable<List<QrModel>> getAll();

    @Delete
    void delete(QrModel model);

    @Query("DELETE FROM CODES")
    void deleteAll();
}
