/*
 * Callback that reports a method's resolution with error and data flags, plus changes in
 * visibility.
 */
package app.callback;

public interface StateListener {
    void onResolved(String method, boolean hasError, boolean hasData);

    void onVisibility(boolean visible);
}
