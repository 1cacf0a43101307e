// Stand-in for the caller-ID sign-in SDK's TrueSdkScope: holds the callback that sign-in results go to.
package com.obromex.android.sdk;

import android.content.Context;

/**
 * The Builder keeps only the callback; the consent and footer options are ignored.
 */
public class TrueSdkScope {

    final ITrueCallback callback;

    private TrueSdkScope(ITrueCallback callback) {
        this.callback = callback;
    }

    public static class Builder {

        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        public Builder consentMode(int consentMode) {
            return this;
        }

        public Builder consentTitleOption(int consentTitleOption) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public TrueSdkScope build() {
            return new TrueSdkScope(callback);
        }
    }
}
