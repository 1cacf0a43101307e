// Stand-in for the ad SDK's native ad adapter type (ad network not available here).
package com.facebook.ads.internal.adapters;

public interface NativeAdapter extends AdAdapter {
}
