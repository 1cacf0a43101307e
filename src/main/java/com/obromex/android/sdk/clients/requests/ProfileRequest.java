/*
 * Request for a profile, with request code 3. It stores the profile, handler, phone and profile
 * session. Response handling is inherited, so every response is reported to the callback as a
 * failure under code 3.
 */
package com.obromex.android.sdk.clients.requests;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import com.obromex.android.sdk.TrueProfile;
import com.obromex.android.sdk.clients.VerificationCallback;
import com.obromex.android.sdk.clients.VerificationHandler;
import com.obromex.android.sdk.session.ProfileSession;

import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ProfileRequest extends BaseVerificationCallback<Map<String, Object>> {

    @NonNull
    private TrueProfile profile;

    @NonNull
    private VerificationHandler handler;

    @NonNull
    private ProfileSession profileSession;

    @NonNull
    private String phone;

    public ProfileRequest(@NonNull String phone,
                          @NonNull ProfileSession profileSession,
                          @NonNull VerificationCallback callback,
                          @NonNull TrueProfile profile,
                          @NonNull VerificationHandler handler,
                          boolean retryEnabled) {
        // Code 3 tags every callback result from this request.
        super(callback, retryEnabled, 3);
        this.profile = profile;
        this.handler = handler;
        this.phone = phone;
        this.profileSession = profileSession;
    }

}
