/*
 * Callbacks receiving items of type T, completion, errors and a Disposable.
 */
package app.callbacks;

import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T t);

    void onSubscribe(Disposable subscription);
}
