// Stand-in for the ad SDK's rewarded ad data (ad network not available here).
package com.facebook.ads.internal.adapters.a;

public class n {
    private final Content content = new Content();
    private final Reward reward = new Reward();
    private final a_2 data = new a_2();

    public String c() {
        return null;
    }

    public a_2 d() {
        return data;
    }

    public Content e() {
        return content;
    }

    public Reward f() {
        return reward;
    }

    public String g() {
        return null;
    }

    public static class Content {
        private final m part = new m();

        public m i() {
            return part;
        }
    }

    public static class Reward {
        public String a() {
            return null;
        }
    }
}
