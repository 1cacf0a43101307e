// Stand-in for the ad SDK's native-ad settings (ad network not available here).
package com.facebook.ads;

import java.util.EnumSet;

public class n {
    public static EnumSet<j> a() {
        return EnumSet.of(j.NONE);
    }
}
