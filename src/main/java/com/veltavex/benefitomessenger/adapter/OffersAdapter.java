/*
 * RecyclerView adapter that shows offers as cards with a Base64-encoded image, a name and a
 * description. Each view holder receives the adapter's context and offer list and registers itself
 * as the row's click listener. A tap looks up the offer at the holder's current adapter position
 * and starts OffersDescription with that offer's image, instructions, name, URL and id as extras.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.OffersDescription;
import com.veltavex.benefitomessenger.Models.Offers;
import com.veltavex.benefitomessenger.R;

import java.util.List;

public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.OffersViewHolder> {

    Context context;
    List<Offers> offers;

    /**
     * The list is kept by reference and handed to every holder, so adapter and holders always read
     * the same offers.
     */
    public OffersAdapter(List<Offers> offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(OffersViewHolder holder, int position) {
        Offers offer = offers.get(position);

        // Decoded again on every bind. Malformed Base64 makes Base64.decode throw
        // IllegalArgumentException, and bytes that are not an image give a null bitmap, which
        // clears the view.
        byte[] decodedString = Base64.decode(offer.getImage(), Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        holder.imageView.setImageBitmap(decodedByte);

        holder.descriptionText.setText(offer.getDisc());
        holder.nameText.setText(offer.getName());

    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public OffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.cardview, parent, false);
        // Passes the adapter's own context, not the parent's, so click-started activities use the
        // context given to the constructor.
        return new OffersViewHolder(view, context, offers);
    }


    class OffersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText,descriptionText;
        private ImageView imageView;
    Context context;
    List<Offers> offers;
        private OffersViewHolder(View itemView, Context context ,List<Offers> offers) {
            super(itemView);
            this.context = context;
            this.offers = offers;
            itemView.setOnClickListener(this);
            nameText = itemView.findViewById(R.id.ImageNameTextView);
            descriptionText = itemView.findViewById(R.id.textViewDis);
            imageView = itemView.findViewById(R.id.VolleyImageView);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the holder's current position, so the click maps to the
            // offer now shown even after the list has shifted.
            int position = getAdapterPosition();
            Offers offersLoc = this.offers.get(position);
            Intent intent = new Intent(context, OffersDescription.class);

            // The image extra is the still-encoded string from getImage, not the decoded bitmap.
            intent.putExtra("IMAGE",offersLoc.getImage());
            intent.putExtra("WEBVIEW",offersLoc.getInstr());
            intent.putExtra("NAME",offersLoc.getName());
            intent.putExtra("URL",offersLoc.getUrl());
            intent.putExtra("ID",offersLoc.getId());

            context.startActivity(intent);
        }
    }
}
