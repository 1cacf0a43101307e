package com.lansatix.sdk;

/**
 * This class is basically for Timeout configuration.
 */
public final class TimeoutConfig {
    private final int readTimeout;
    private final int connectTimeout;

    /**
     * Constructs a new <code>TimeoutConfig</code> instance.
     */
    public TimeoutConfig() {
        this.readTimeout = 15 * 1000;
        this.connectTimeout = 15 * 1000;
    }
}
