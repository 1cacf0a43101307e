/*
 * Page listener for the chat fragment's pager; only page selection does anything.
 */
package com.veltavex.benefitomessenger.chat;

import android.support.v4.view.ViewPager;

class ContentPageChangeListener implements ViewPager.OnPageChangeListener {

    final ChatFragment fragment;

    ContentPageChangeListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 constructs a ChatUserFragment and page 1 a ContactsFragment; neither instance is
        // kept or shown by this method, and other indexes do nothing.
        if (i == 0) {
            new ChatUserFragment();
        } else if (i == 1) {
            new ContactsFragment();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        //Do nothing
    }
}
