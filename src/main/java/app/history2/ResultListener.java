/*
 * onResult does not use T and takes an Object, so implementations cast the argument themselves.
 */
package app.history2;

public interface ResultListener<T> {
    void onResult(Object result);
}
