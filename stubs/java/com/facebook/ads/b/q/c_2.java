// Stand-in for the ad SDK's ad error (ad network not available here).
package com.facebook.ads.b.q;

public class c_2 {
    private final a_2 type;
    private final String message;

    public c_2(a_2 type, String message) {
        this.type = type;
        this.message = message;
    }

    public static c_2 a(d exception) {
        return new c_2(exception.a, exception.getMessage());
    }

    public static c_2 a(a_2 type, String message) {
        return new c_2(type, message);
    }

    public String b() {
        return message;
    }
}
