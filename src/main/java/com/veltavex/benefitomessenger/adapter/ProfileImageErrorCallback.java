/*
 * Picasso failure listener for group rows. A failed load puts the default profile drawable into
 * the holder's profileImage, so the row shows a placeholder instead of whatever the view held.
 */
package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class ProfileImageErrorCallback implements Picasso.Listener {
    final GroupListAdapter owner;
    final GroupListAdapter.GroupViewHolder holder;

    ProfileImageErrorCallback(GroupListAdapter owner, GroupListAdapter.GroupViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onImageLoadFailed(Picasso request, Uri uri, Exception e) {
        holder.profileImage.setImageResource(R.drawable.default_profile);
    }
}
