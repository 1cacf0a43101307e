/*
 * Stores the selected tab's label in the chat fragment and constructs a matching fragment for
 * "Chat" or "Contact".
 */
package com.veltavex.benefitomessenger.chat;

import android.support.design.widget.TabLayout;

class TabSelectedListener implements TabLayout.OnTabSelectedListener {

    final ChatFragment fragment;

    TabSelectedListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Do nothing
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentTab is the tab's visible text, so the checks below need labels of exactly "Chat"
        // or "Contact"; a tab with no text throws here.
        fragment.currentTab = tab.getText().toString();
        if (fragment.currentTab.equals("Chat")) {
            new ChatUserFragment();
        } else if (fragment.currentTab.equals("Contact")) {
            // The constructed fragment is neither stored nor attached by this method.
            new ContactsFragment();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Do nothing
    }
}
