package com.veltavex.benefitomessenger.chat;

import android.support.design.widget.TabLayout;

/**
 * Matches tab text exactly, so renaming the tab titles changes which branch runs.
 */
class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final ChatFragment activity;

    TabSelectedListener(ChatFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Do nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A tab without text throws NullPointerException here.
        activity.currentTab = tab.getText().toString();
        if (activity.currentTab.equals("Chat")) {
            new ChatUserFragment();
        } else if (activity.currentTab.equals("Contact")) {
            new ContactsFragment();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Do nothing
    }
}
