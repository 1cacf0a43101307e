package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.Activites.FullProfileImageActivity;
import com.veltavex.benefitomessenger.state.AppState;

/**
 * Opens the full-size profile image from the popup dialog, reading the URL, group and context from
 * the popup listener that created it.
 */
class GroupFullProfileClickListener implements View.OnClickListener {
    final ImagePopupClickListener popup;
    final Dialog dialog;

    GroupFullProfileClickListener(ImagePopupClickListener popup, Dialog dialog) {
        this.popup = popup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The popup is dismissed before the activity starts so it does not stay open behind it.
        this.dialog.dismiss();
        // The image URL is handed over through shared static state rather than an intent extra.
        AppState.fullImageUrl = this.popup.imageUrl;
        this.popup.adapter.context.startActivity(new Intent(this.popup.adapter.context, FullProfileImageActivity.class).putExtra("title", this.popup.group.getName()));
    }
}
