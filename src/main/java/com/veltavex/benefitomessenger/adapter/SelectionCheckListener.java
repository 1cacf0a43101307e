/*
 * Checkbox listener for one contact row that keeps the checkbox drawable and the shared
 * AppState.selectedContacts collection in step with the checked state.
 */
package com.veltavex.benefitomessenger.adapter;

import android.widget.CompoundButton;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.model.ContactItem;

class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final ContactListAdapter owner;
    final ContactItem item;
    final ContactListAdapter.ContactViewHolder holder;

    SelectionCheckListener(ContactListAdapter owner, ContactListAdapter.ContactViewHolder holder, ContactItem item)
    {
        super();
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Checking swaps in the checked drawable and adds this row's item to the shared selection.
        // Unchecking swaps the drawable back and removes the same item, so selection lives outside
        // the adapter and survives row recycling.
        if(isChecked)
        {
            holder.selectBox.setButtonDrawable(R.drawable.ic_check_box);
            AppState.selectedContacts.add(item);
        } else
        {
            holder.selectBox.setButtonDrawable(R.drawable.ic_uncheck_box);
            AppState.selectedContacts.remove(item);
        }
    }

}
