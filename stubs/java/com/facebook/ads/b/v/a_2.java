// Stand-in for the ad SDK's viewability checker (ad network not available here).
package com.facebook.ads.b.v;

import java.util.Map;

public class a_2 {
    public void a() {
    }

    public void a(Map<String, String> extraData) {
    }

    public abstract static class a_3 {
        public abstract void a();
    }
}
