// Stand-in for the ad SDK's instream ad adapter type (ad network not available here).
package com.facebook.ads.internal.adapters;

public interface InstreamAdapter extends AdAdapter {
}
