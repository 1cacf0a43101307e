/*
 * Shows a popup with a user's name and picture when a chat row's image is tapped, placed near the
 * top of the screen without dimming. The dialog is passed to ProfileImageClickListener for taps on
 * the picture.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.squareup.picasso.Picasso;

class UserImagePopupListener implements View.OnClickListener {
    final UserListAdapter adapter;
    final String username;
    final String imageUrl;

    UserImagePopupListener(UserListAdapter adapter, String username, String imageUrl) {
        this.adapter = adapter;
        this.username = username;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        Dialog targetDialog = new Dialog(adapter.context);
        targetDialog.setContentView(R.layout.image_popup);
        WindowManager.LayoutParams layoutParams = targetDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        // These offsets are raw pixels measured from the top edge.
        layoutParams.y = 200;
        layoutParams.x = 50;
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        targetDialog.getWindow().setAttributes(layoutParams);
        TextView txtImageName = targetDialog.findViewById(R.id.txt_username);
        txtImageName.setText(username);
        ImageView imageView = targetDialog.findViewById(R.id.popup_imageview);
        // Null or empty URLs show the default picture. Others load through the shared
        // Picasso.get() instance, which has no failure listener here.
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.drawable.default_profile);
        } else {
            Picasso.get().load(imageUrl).into(imageView);
        }
        targetDialog.show();
        // Attached after show, together with the dialog, so the next handler receives the open
        // dialog.
        imageView.setOnClickListener(new ProfileImageClickListener(this, targetDialog));
    }
}
