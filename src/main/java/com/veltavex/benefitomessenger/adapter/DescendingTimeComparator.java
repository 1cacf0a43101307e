/*
 * Comparator that sorts contact items newest first by comparing the second item's last time
 * against the first's.
 */
package com.veltavex.benefitomessenger.adapter;

import com.veltavex.benefitomessenger.model.ContactItem;

import java.util.Comparator;

class DescendingTimeComparator implements Comparator<ContactItem>
{
    final UserListAdapter owner;

    DescendingTimeComparator(UserListAdapter owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public int compare(ContactItem con1, ContactItem con2)
    {
        // The operands are reversed to get descending order. For last times 5 and 9, compare(5, 9)
        // is positive, so 9 sorts ahead of 5.
        return con2.getLastTime().compareTo(con1.getLastTime());
    }

}
