package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import model.CreateHistoryItem;

/** The created-code history (table GENERATE). delete and deleteAll run on the caller's background thread. */
@Dao
public interface CreateHistoryRepository {
    @Insert
    Completable insert(CreateHistoryItem item);

    /** Oldest first (the Create tab puts each one on top); emits again after each change of the table. */
    @Query("SELECT * FROM GENERATE")
    Flowable<List<CreateHistoryItem>> getAll();

    @Delete
    void delete(CreateHistoryItem item);

    @Query("DELETE FROM GENERATE")
    void deleteAll();
}
