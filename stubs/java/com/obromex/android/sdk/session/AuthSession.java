// Stand-in for the caller-ID sign-in SDK's AuthSession: the session a verification request belongs to.
package com.obromex.android.sdk.session;

public class AuthSession {
}
