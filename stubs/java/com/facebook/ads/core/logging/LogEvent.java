// Stand-in for the ad SDK's logged ad event (ad network not available here).
package com.facebook.ads.core.logging;

public class LogEvent {
    private final long startTime;
    private final Type type;
    private final String token;

    private LogEvent(long startTime, Type type, String token) {
        this.startTime = startTime;
        this.type = type;
        this.token = token;
    }

    public static LogEvent create(long startTime, Type type, String token) {
        return new LogEvent(startTime, type, token);
    }

    public enum Type {
        XOUT
    }
}
