/*
 * Picasso failure callback for the chat screen: when the profile picture can't be loaded, the
 * default profile drawable is shown in its place.
 */
package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class ChatProfileImageFallbackListener implements Picasso.Listener {
    final ChatActivity activity;

    ChatProfileImageFallbackListener(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        activity.profileImage.setImageResource(R.drawable.default_profile);
    }
}
