// Stand-in for the AppTracker SDK's native ad response (ad network not available here).
package app.loader;

import java.util.List;

class AdResponse {
    private List ads;

    void setAds(List ads) {
        this.ads = ads;
    }
}
