package com.obromex.android.sdk.clients.requests;

import android.support.annotation.NonNull;
import android.support.annotation.VisibleForTesting;

import com.obromex.android.sdk.clients.VerificationCallback;

import retrofit2.Callback;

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
}
