package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

/**
 * On a failed profile image load, the group row shows the default avatar.
 */
class ProfileImageErrorCallback implements a.d.a.C.c_2 {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;

    ProfileImageErrorCallback(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void a(a.d.a.C request, Uri uri, Exception e) {
        holder.profileImage.setImageResource(R.drawable.default_profile);
    }
}
