/*
 * Pager adapter backed by two parallel lists. addFragment appends a page and its tab title at the
 * same index, getItem and getPageTitle read by position, and getCount is the list size.
 * addFragment does not notify the adapter, so ChatFragment adds all three pages before calling
 * setAdapter.
 */
package com.veltavex.benefitomessenger.chat;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of ChatFragment, each with the title its tab shows.
 */
class ChatPagerAdapter extends FragmentPagerAdapter {
    final List<Fragment> fragments = new ArrayList<>();
    final List<String> titles = new ArrayList<>();

    ChatPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    void addFragment(Fragment fragment, String title) {
        // Both lists grow together, so titles.get(i) is always the tab title for fragments.get(i).
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
