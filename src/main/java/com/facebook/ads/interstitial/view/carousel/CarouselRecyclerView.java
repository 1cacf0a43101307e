/*
 * A RecyclerView that is always laid out by a horizontal, non-reversed LinearLayoutManager with
 * auto-measure on. Callers cannot replace the manager, which keeps the getLayoutManager cast
 * valid.
 */
package com.facebook.ads.interstitial.view.carousel;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public final class CarouselRecyclerView extends RecyclerView {

    public CarouselRecyclerView(Context context) {
        super(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        // Calls super directly because this class's own setLayoutManager ignores its argument.
        super.setLayoutManager(layoutManager);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // The cast always holds, since only the constructor sets a manager.
        return (LinearLayoutManager) super.getLayoutManager();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Disable explicitly setting layout manager, because this class assumes that the LayoutManager is a LinearLayoutManager.
    }

}
