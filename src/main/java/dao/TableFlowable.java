/*
 * Turns a Room query into a Flowable that queries again when the watched tables change. Each
 * subscription registers an InvalidationTracker observer and pushes a marker item at once, then
 * another on every invalidation. Each marker runs the callable on a scheduler built from Room's
 * query executor.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * A query's rows as a Flowable: run once on subscription, then again each time Room's
 * InvalidationTracker reports one of the tables changed (what room-rxjava2 would give).
 */
final class TableFlowable {
    /**
     * Marker item whose value is never read; it only triggers one more run of the query.
     */
    private static final Object CHANGED = new Object();

    static <T> Flowable<T> create(RoomDatabase database, String[] tables, Callable<T> query) {
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        // A null result from the callable completes the Maybe empty, so that run emits no list.
        Maybe<T> rows = Maybe.fromCallable(query);
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(@NonNull Set<String> changedTables) {
                    if (!emitter.isCancelled()) {
                        emitter.onNext(CHANGED);
                    }
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            // Disposing the subscription removes the observer, so later table changes no longer
            // trigger queries.
            emitter.setDisposable(Disposables.fromAction(() -> database.getInvalidationTracker().removeObserver(observer)));
            emitter.onNext(CHANGED);
        }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(changed -> rows);
    }
}
