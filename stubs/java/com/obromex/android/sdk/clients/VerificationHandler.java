// Stand-in for the caller-ID sign-in SDK's VerificationHandler: what a pin verification request asks of the SDK.
package com.obromex.android.sdk.clients;

public interface VerificationHandler {

    void submitPin(String pin);

    void stopCallListener();

    void rejectCall();
}
