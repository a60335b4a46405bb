package app.callbacks;

import app.callbacks.c_2;

/**
 * Values of type T arrive only through onNext. The other three methods carry no T.
 */
public interface ResultObserver<T> {
    void onComplete();

    void onError(Throwable error);

    void onNext(T t);

    void onSubscribe(c_2 subscription);
}
