package com.veltavex.benefitomessenger.model;

import com.veltavex.benefitomessenger.base.ChatListItem;

/**
 * A date header row in the chat list (view type 0).
 */
public class DateHeaderItem extends ChatListItem {

    private final String date;

    public DateHeaderItem(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
