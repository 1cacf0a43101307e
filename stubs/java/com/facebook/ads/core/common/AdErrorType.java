// Stand-in for the ad SDK's internal error types (ad network not available here).
package com.facebook.ads.core.common;

public enum AdErrorType {
    INTERNAL_ERROR(2001),
    NO_ADAPTER_ON_LOAD(2004);

    private final int code;

    AdErrorType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    static AdErrorType fromCode(int code) {
        for (AdErrorType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return INTERNAL_ERROR;
    }
}
