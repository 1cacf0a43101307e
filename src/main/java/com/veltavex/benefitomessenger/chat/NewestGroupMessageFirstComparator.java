/*
 * Orders groups by last message time, newest first, by comparing the second argument's time to the
 * first's; with times 5 and 9, 9 sorts first.
 */
package com.veltavex.benefitomessenger.chat;

import com.veltavex.benefitomessenger.model.GroupEntry;

import java.util.Comparator;

class NewestGroupMessageFirstComparator implements Comparator<GroupEntry> {
    final GroupFragment owner;


    NewestGroupMessageFirstComparator(GroupFragment ownerArg) {
        owner = ownerArg;
    }

    @Override
    public int compare(GroupEntry o1, GroupEntry o2) {
        return o2.getGroupLastMessageTime().compareTo(o1.getGroupLastMessageTime());
    }
}
