// Stand-in for the caller-ID sign-in SDK's VerificationCallback: where verification request results go.
package com.obromex.android.sdk.clients;

import com.obromex.android.sdk.TrueException;

public interface VerificationCallback {

    void onRequestSuccess(int requestCode, VerificationDataBundle bundle);

    void onRequestFailure(int requestCode, TrueException e);
}
