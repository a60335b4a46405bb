package app.history2;

/**
 * The result arrives as Object whatever T is, so callers must cast it.
 */
public interface ResultCallback<T> {
    void onResult(Object result);
}
