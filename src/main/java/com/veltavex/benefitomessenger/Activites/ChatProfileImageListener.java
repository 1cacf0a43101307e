/*
 * On any Picasso image-load failure, replaces the chat screen's profile picture with the bundled
 * default profile drawable.
 */
package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class ChatProfileImageListener implements Picasso.Listener {
    final ChatActivity activity;

    ChatProfileImageListener(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        activity.profileImage.setImageResource(R.drawable.default_profile);
    }
}
