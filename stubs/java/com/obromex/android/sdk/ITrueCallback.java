// Stand-in for the caller-ID sign-in SDK's ITrueCallback: where sign-in results go.
package com.obromex.android.sdk;

public interface ITrueCallback {

    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired();
}
