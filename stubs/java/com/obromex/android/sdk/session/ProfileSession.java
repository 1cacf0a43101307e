// Stand-in for the caller-ID sign-in SDK's ProfileSession: the session a profile request belongs to.
package com.obromex.android.sdk.session;

public class ProfileSession {
}
