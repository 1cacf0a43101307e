// Stand-in for the ad SDK's ad reporting menu entry (ad network not available here).
package com.facebook.ads.b.c;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final String key;
    private final String text;
    private final String header;
    private final c_2 parent;
    private final List<c_2> children = new ArrayList<>();

    public c_2(String key, String text, String header, c_2 parent) {
        this.key = key;
        this.text = text;
        this.header = header;
        this.parent = parent;
    }

    public String a() {
        return key;
    }

    public String b() {
        return text;
    }

    public String c() {
        return header;
    }

    public List<c_2> d() {
        return children;
    }

    public c_2 e() {
        return parent;
    }
}
