/*
 * Placeholder class whose constructor always throws RuntimeException, so any attempt to construct
 * it fails.
 */
package app.stub;

import android.content.Context;

public class ContextStub {
    public ContextStub(Context context) {
        throw new RuntimeException("Stub!");
    }
}
