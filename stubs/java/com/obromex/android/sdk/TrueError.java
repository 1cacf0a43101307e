// Stand-in for the caller-ID sign-in SDK's TrueError: a failed sign-in.
package com.obromex.android.sdk;

public class TrueError {
}
