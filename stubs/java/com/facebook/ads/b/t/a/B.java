// Stand-in for the ad SDK's touch data recorder (ad network not available here).
package com.facebook.ads.b.t.a;

import java.util.HashMap;
import java.util.Map;

public class B {
    private boolean marked;
    private final Map<String, String> touchData = new HashMap<>();

    public void a() {
        marked = true;
    }

    public boolean b() {
        return marked;
    }

    public Map<String, String> c() {
        return touchData;
    }
}
