package com.veltavex.benefitomessenger.Activites;

import android.net.Uri;

import a.d.a.C;

import com.veltavex.benefitomessenger.R;

/**
 * Image-load failure callback: shows the bundled default profile image instead of leaving the view
 * empty.
 */
class ProfileImageErrorCallback implements C.c_2 {
    final ProfileImageDisplayActivity activity;
    ProfileImageErrorCallback(ProfileImageDisplayActivity activity) {
        this.activity=activity;
    }
    @Override
    public void a(C imageLoader, Uri uri, Exception exception) {
        this.activity.profileImage.setImageResource(R.drawable.default_profile);
    }
}
