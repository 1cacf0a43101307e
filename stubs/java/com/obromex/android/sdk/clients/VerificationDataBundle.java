// Stand-in for the caller-ID sign-in SDK's VerificationDataBundle: data that comes with a verification step.
package com.obromex.android.sdk.clients;

public class VerificationDataBundle {
}
