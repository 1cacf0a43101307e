package com.veltavex.benefitomessenger.Activites;

import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;
import android.view.View;

import com.apptracker.android.track.b_2;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.chat.ChatFragment;
import com.veltavex.benefitomessenger.chat.OffersFragment;
import com.veltavex.benefitomessenger.chat.ReferEarnFragment;
import com.veltavex.benefitomessenger.chat.ShopFragment;
import com.veltavex.benefitomessenger.chat.WalletFragment;

/**
 * Bottom-navigation handler for the main screen: each tab id creates a new instance of its
 * fragment and swaps it into frame_layout through a fragment transaction. All five tabs make the
 * banner adView visible. Four of them also call b_2.h(), while the chat tab reads
 * AppState.isSyncing instead. Returning true marks the tapped item as selected.
 */
class NavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;
    /**
     * fragment is a field, so an item id that matches no case reuses the fragment from the
     * previous selection.
     */
    Fragment fragment;
    NavigationListener(MainActivity activity) {
        this.activity=activity;
        fragment = null;
    }
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.apps:
                fragment = OffersFragment.newInstance();
                b_2.h();
                this.activity.adView.setVisibility(View.VISIBLE);
                break;
            case R.id.refer_earn:
                fragment = ReferEarnFragment.newInstance();
                b_2.h();
                this.activity.adView.setVisibility(View.VISIBLE);
                break;
            case R.id.shop:
                fragment = ShopFragment.newInstance();
                b_2.h();
                this.activity.adView.setVisibility(View.VISIBLE);
                break;
            case R.id.chat:
                fragment = ChatFragment.newInstance();
                // The value of isSyncing is read and discarded, so it does not change which
                // fragment is shown.
                AppState.isSyncing.booleanValue();
                this.activity.adView.setVisibility(View.VISIBLE);
                break;
            case R.id.wallet:
                fragment = WalletFragment.newInstance();
                b_2.h();
                this.activity.adView.setVisibility(View.VISIBLE);
                break;
        }
        FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_layout, fragment);
        // commit schedules the replace to run later on the main thread rather than running it at
        // once.
        transaction.commit();
        return true;
    }
}
