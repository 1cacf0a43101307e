/*
 * When a group's profile image is tapped, shows a dialog near the top of the screen with the
 * group's name and image. The image is loaded through Picasso with an ImageErrorFallbackCallback,
 * or is replaced by the default drawable when the URL is null or empty. Tapping the dialog's image
 * is handled by a GroupFullProfileClickListener, which reads this object's group, URL and adapter.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.model.GroupEntry;
import com.squareup.picasso.Picasso;

class ImagePopupClickListener implements View.OnClickListener {
    final GroupEntry group;
    final String imageUrl;
    final GroupListAdapter adapter;

    ImagePopupClickListener(GroupListAdapter adapter, GroupEntry group, String imageUrl) {
        this.adapter = adapter;
        this.group = group;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(R.layout.image_popup);
        // The window attributes are changed on the copy that is read here and then written back,
        // placing the dialog 200 pixels below the top and 50 pixels from the side.
        android.view.WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        wmlp.y = 200;   //y position
        wmlp.x = 50;   //x position
        // Clearing the dim flag keeps the list behind the dialog at full brightness.
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.getWindow().setAttributes(wmlp);
        ((TextView) dialog.findViewById(R.id.txt_username)).setText(group.getName());
        final ImageView img = dialog.findViewById(R.id.popup_imageview);
        if (imageUrl != null && !imageUrl.equals("")) {
            Picasso.Builder imageLoader = new Picasso.Builder(adapter.context);
            imageLoader.listener(new ImageErrorFallbackCallback(this, img));
            imageLoader.build().load(imageUrl).into(img);
        } else {
            img.setImageResource(R.drawable.default_profile);
        }
        dialog.show();
        // The full-image listener receives this dialog so that it can dismiss it before it opens
        // the full image.
        img.setOnClickListener(new GroupFullProfileClickListener(this, dialog));
    }
}
