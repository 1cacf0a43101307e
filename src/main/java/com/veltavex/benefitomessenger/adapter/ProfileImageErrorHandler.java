/*
 * Picasso listener for group member rows that puts the default_profile drawable on the row's
 * avatar when a load fails. GroupMembersAdapter attaches it to images of members matched in the
 * registered contacts.
 */
package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class ProfileImageErrorHandler implements Picasso.Listener {
    final GroupMembersAdapter adapter;
    final GroupMembersAdapter.ViewHolder holder;

    ProfileImageErrorHandler(GroupMembersAdapter adapter, GroupMembersAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        holder.avatar.setImageResource(R.drawable.default_profile);
    }
}
