// Stand-in for the ad SDK's ad reporting session (ad network not available here: nothing is recorded or sent).
package com.facebook.ads.b.c;

public class ReportSession {
    public void a() {
    }

    public void a(String choice) {
    }

    public void a(Action action) {
    }

    public void a(Action action, int step) {
    }

    public void b() {
    }

    public void c() {
    }

    public String d() {
        return null;
    }

    public boolean e() {
        return false;
    }

    public void f() {
    }

    public enum Action {
        NONE,
        HIDE,
        REPORT
    }
}
