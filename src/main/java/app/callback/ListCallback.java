/*
 * Single-method callback that hands a list of strings to its implementer once a result is ready.
 */
package app.callback;

import java.util.ArrayList;

public interface ListCallback {
    void onResult(ArrayList<String> data);
}
