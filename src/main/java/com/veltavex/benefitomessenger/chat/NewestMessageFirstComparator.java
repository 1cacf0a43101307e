/*
 * Orders chat records by message time, newest first, by comparing the second record's time to the
 * first's; GroupFragment.showGroups sorts its message copy with it.
 */
package com.veltavex.benefitomessenger.chat;

import android.support.v4.app.Fragment;

import com.veltavex.benefitomessenger.database2.ChatRecord;

import java.util.Comparator;

class NewestMessageFirstComparator implements Comparator<ChatRecord> {
    final Fragment owner;


    NewestMessageFirstComparator(Fragment ownerArg) {
        owner = ownerArg;

    }

    @Override
    public int compare(ChatRecord o1, ChatRecord o2) {
        return o2.getMessageTime().compareTo(o1.getMessageTime());
    }
}
