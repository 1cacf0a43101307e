package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

import a.d.a.C;

class DefaultProfileCallback implements C.c_2
{
    final ContactListAdapter adapter;
    final ContactListAdapter.ContactViewHolder holder;

    DefaultProfileCallback(ContactListAdapter adapter, ContactListAdapter.ContactViewHolder holder)
    {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(C request, Uri uri, Exception bad)
    {
        holder.avatar.setImageResource(R.drawable.default_profile);
    }

}
