/*
 * Callback contract that receives error, event, status, open and close notifications as string
 * values.
 */
package app.callback;

public interface ActionListener {
    void onError(String method);

    void onEvent(String eventType, String data, boolean isFailed);

    void onStatus(String status, boolean isFailed);

    void onOpen(String value);

    void onClose(String value);
}
