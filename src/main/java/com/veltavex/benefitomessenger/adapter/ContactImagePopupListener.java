/*
 * Builds and shows a picture popup for one contact when its avatar is tapped. The popup shows the
 * contact's name and the image loaded from its URL. A tap on that image is handed to
 * FullProfileClickListener.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.squareup.picasso.Picasso;

class ContactImagePopupListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ContactItem contact;
    final ContactListAdapter.ContactViewHolder holder;

    ContactImagePopupListener(ContactListAdapter adapter, ContactItem contact,
                               ContactListAdapter.ContactViewHolder holder) {
        this.adapter = adapter;
        this.contact = contact;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Dialog targetDialog = new Dialog(adapter.context, R.style.DialogTheme);
        targetDialog.setContentView(R.layout.image_popup);
        WindowManager.LayoutParams layoutParams = targetDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.TOP;
        // These are raw pixel offsets from the top edge, so the popup's position on screen varies
        // with display density.
        layoutParams.y = 200;
        layoutParams.x = 50;
        // Clearing FLAG_DIM_BEHIND leaves the list behind the popup undimmed.
        layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        targetDialog.getWindow().setAttributes(layoutParams);
        TextView txtImageName = targetDialog.findViewById(R.id.txt_username);
        txtImageName.setText(contact.getName());
        ImageView imageView = targetDialog.findViewById(R.id.popup_imageview);
        String imageUrl = contact.getImage();
        if (imageUrl == null || imageUrl.equals("")) {
            imageView.setImageResource(R.drawable.default_profile);
        } else {
            Picasso.Builder imageLoader = new Picasso.Builder(adapter.context);
            // On a failed load, ImageLoadFallbackCallback resets the list row's avatar through
            // this listener's holder.
            imageLoader.listener(new ImageLoadFallbackCallback(this));
            imageLoader.build().load(imageUrl).into(imageView);
        }
        targetDialog.show();
        // The click listener gets the same URL, which may be null or empty when the default
        // picture is shown.
        imageView.setOnClickListener(new FullProfileClickListener(this, targetDialog, imageUrl, imageView));
    }
}
