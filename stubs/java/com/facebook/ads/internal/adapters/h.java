// Stand-in for the ad SDK's adapter registry (ad network not available here: no adapters exist).
package com.facebook.ads.internal.adapters;

public class h {
    public static a_2 a(String adapterName) {
        return null;
    }
}
