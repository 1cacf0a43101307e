/*
 * Picasso failure listener: when an image load reported to it fails, it puts the default profile
 * drawable into the avatar of the contact row holder it was built with.
 */
package com.veltavex.benefitomessenger.adapter;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;

import com.squareup.picasso.Picasso;

class DefaultProfileCallback implements Picasso.Listener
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
    public void onImageLoadFailed(Picasso request, Uri uri, Exception bad)
    {
        // The holder captured at construction decides which row's avatar is reset.
        holder.avatar.setImageResource(R.drawable.default_profile);
    }

}
