/*
 * Base for verification requests. It keeps the phone number, auth session and verification
 * handler, and passes the callback, retry flag and request code to BaseVerificationCallback.
 * Responses are typed as maps of string to object.
 */
package com.obromex.android.sdk.clients.requests;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.obromex.android.sdk.clients.VerificationCallback;
import com.obromex.android.sdk.clients.VerificationHandler;
import com.obromex.android.sdk.session.AuthSession;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class AbstractVerificationRequest extends BaseVerificationCallback<Map<String, Object>> {

  /**
   * Protected so subclasses can drive the handler. PinVerificationRequest uses it to submit the
   * pin and to stop call listening.
   */
  @NonNull
  protected final VerificationHandler verificationHandler;

  @NonNull
  private final String phoneNumber;

  @NonNull
  private final AuthSession authSession;

  AbstractVerificationRequest(@NonNull String phoneNumber,
          @NonNull AuthSession authSession,
          @NonNull VerificationCallback callback,
          boolean retryEnabled,
          @NonNull VerificationHandler verificationHandler,
          int requestCode) {
    super(callback, retryEnabled, requestCode);
    this.phoneNumber = phoneNumber;
    this.authSession = authSession;
    this.verificationHandler = verificationHandler;
  }
}
