// Stand-in for the ad SDK's event logger (ad network not available here: nothing is sent).
package com.facebook.ads.b.o;

import java.util.Map;

public class e {
    public void a(String token, Map<String, String> extraData) {
    }

    public void c(String token, Map<String, String> extraData) {
    }

    public void f(String placementId, String data) {
    }
}
