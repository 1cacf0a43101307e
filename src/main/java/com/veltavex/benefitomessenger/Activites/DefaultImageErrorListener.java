/*
 * Picasso listener that sets the holder's image view to the bundled default profile drawable
 * whenever an image load fails.
 */
package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class DefaultImageErrorListener implements Picasso.Listener {
    final ProfileImageHolder profileImageHolder;

    DefaultImageErrorListener(ProfileImageHolder profileImageHolder) {
        this.profileImageHolder = profileImageHolder;
    }

    @Override
    public void onImageLoadFailed(Picasso picasso, Uri uri, Exception e) {
        // Reaches through profileImageHolder.holder, so that holder must already be set when a
        // load fails.
        profileImageHolder.holder.imageView.setImageResource(R.drawable.default_profile);
    }
}
