// Stand-in for the caller-ID sign-in SDK's TrueProfile: the signed-in user's profile.
package com.obromex.android.sdk;

public class TrueProfile {

    public String phoneNumber;
}
