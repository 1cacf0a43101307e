/*
 * Click handler inside a profile-image popup. It closes the dialog, publishes the popup owner's
 * image URL in the shared AppState field, and opens the full-screen profile image activity titled
 * with the owner's username.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.Activites.FullProfileImageActivity;
import com.veltavex.benefitomessenger.state.AppState;

class ProfileImageClickListener implements View.OnClickListener
{
    final UserImagePopupListener owner;

    final Dialog dialog;

    ProfileImageClickListener(UserImagePopupListener owner, Dialog dialog)
    {
        super();
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        dialog.dismiss();
        // Set before startActivity, so the value is already in place when the new activity is
        // launched.
        AppState.fullImageUrl = owner.imageUrl;
        owner.adapter.context.startActivity(new Intent(owner.adapter.context, FullProfileImageActivity.class).putExtra("title", owner.username));
    }

}
