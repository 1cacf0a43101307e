package com.veltavex.benefitomessenger.chat;

import com.veltavex.benefitomessenger.database2.ChatRecord;

import java.util.Comparator;

class ContactNameComparator implements Comparator<ChatRecord> {
    final GroupFragment owner;


    ContactNameComparator(GroupFragment ownerArg) {
        owner = ownerArg;

    }

    @Override
    public int compare(ChatRecord o1, ChatRecord o2) {
        // Arguments are swapped to reverse the order; a null sort key on either record throws.
        return o2.getSortKey().compareTo(o1.getSortKey());
    }
}
