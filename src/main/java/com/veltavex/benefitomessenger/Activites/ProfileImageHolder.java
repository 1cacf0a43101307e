package com.veltavex.benefitomessenger.Activites;

import android.widget.ImageView;

/**
 * Holds the row whose image view shows a profile picture.
 */
class ProfileImageHolder {
    ViewHolder holder;

    static class ViewHolder {
        ImageView imageView;
    }
}
