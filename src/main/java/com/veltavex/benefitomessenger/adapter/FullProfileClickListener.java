/*
 * Closes the picture popup and opens FullProfileImageActivity with a shared-element transition
 * from the popup image. The contact name goes as the "title" extra and the URL through the static
 * AppState.fullImageUrl.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;
import android.widget.ImageView;

import com.veltavex.benefitomessenger.Activites.FullProfileImageActivity;
import com.veltavex.benefitomessenger.state.AppState;

class FullProfileClickListener implements View.OnClickListener {
    final ContactImagePopupListener popupOwner;
    final Dialog dialog;
    final String imageUrl;
    final ImageView imageView;

    FullProfileClickListener(ContactImagePopupListener popupOwner, Dialog dialog, String imageUrl, ImageView imageView) {
        this.popupOwner = popupOwner;
        this.dialog = dialog;
        this.imageUrl = imageUrl;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        AppState.fullImageUrl = imageUrl;
        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (Activity) popupOwner.adapter.context, imageView, "profile");
        Intent fullscreenIntent = new Intent(popupOwner.adapter.context, FullProfileImageActivity.class)
                .putExtra("title", popupOwner.contact.getName());
        popupOwner.adapter.context.startActivity(fullscreenIntent, activityOptions.toBundle());
    }
}
