package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

/**
 * Image-load failure callback used for the current user's own row; it falls back to the same
 * default avatar.
 */
class ContactImageErrorHandler implements a.d.a.C.c_2 {
    final GroupMembersAdapter adapter;
    final GroupMembersAdapter.ViewHolder holder;

    ContactImageErrorHandler(GroupMembersAdapter adapter, GroupMembersAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void a(a.d.a.C picasso, Uri uri, Exception e) {
        holder.avatar.setImageResource(R.drawable.default_profile);
    }
}
