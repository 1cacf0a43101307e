// Stand-in for the caller-ID sign-in SDK's CallEnder: ends the ringing call.
package com.obromex.android.sdk.clients.calls;

public interface CallEnder {

    void endCall();
}
