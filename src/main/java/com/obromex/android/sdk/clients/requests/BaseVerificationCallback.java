/*
 * Retrofit callback that reports results through a VerificationCallback, tagged with the request
 * code given at construction. Unless a subclass overrides it, every response is reported as a
 * failure.
 */
package com.obromex.android.sdk.clients.requests;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.obromex.android.sdk.TrueException;
import com.obromex.android.sdk.clients.VerificationCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

abstract class BaseVerificationCallback<T> implements Callback<T> {

    @NonNull
    protected final VerificationCallback callback;

    final int requestCode;

    @VisibleForTesting
    public boolean retryEnabled;

    BaseVerificationCallback(@NonNull VerificationCallback callback,
                             boolean retryEnabled, int requestCode) {
        this.callback = callback;
        this.retryEnabled = retryEnabled;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Even a successful response lands here as a failure. Its HTTP message becomes the error
        // text.
        onFailure(call, new IllegalStateException(response.message()));
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Failures are reported with error code 0 and the throwable's message.
        callback.onRequestFailure(requestCode, new TrueException(0, t.getMessage()));
    }
}
