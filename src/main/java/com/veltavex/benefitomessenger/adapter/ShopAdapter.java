/*
 * RecyclerView adapter for the shop grid, built on the same Offers list model as OffersAdapter.
 * Each row shows a Base64-decoded image and the offer name. Each view holder receives the
 * adapter's context and list and registers itself as the row's click listener. A tap opens the
 * tapped offer's URL in a Chrome Custom Tab rather than starting another activity.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Models.Offers;
import com.veltavex.benefitomessenger.R;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ShopViewHolder> {

    Context context;
    List<Offers> offers;

    /**
     * The list is stored by reference and shared with every holder, so both read the same offers.
     */
    public ShopAdapter(List<Offers> offers, Context context) {
        this.offers = offers;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        Offers offer = offers.get(position);

         // Decoded on every bind. Invalid Base64 makes Base64.decode throw
         // IllegalArgumentException, and bytes that are not an image produce a null bitmap,
         // leaving the view blank.
         byte[] decodedString = Base64.decode(offer.getImage(), Base64.DEFAULT);
         Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        holder.imageView.setImageBitmap(decodedByte);

        // Only the name is shown; the offer description is not part of this layout.
        holder.nameText.setText(offer.getName());

    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.shop_adapter_layout, parent, false);
        // The holder gets the adapter's context, which Custom Tabs uses to launch the URL.
        return new ShopViewHolder(view, context, offers);
    }


    class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private ImageView imageView;
    Context context;
    List<Offers> offers;
        private ShopViewHolder(View itemView, Context context ,List<Offers> offers) {
            super(itemView);
            this.context = context;
            this.offers = offers;
            itemView.setOnClickListener(this);
            nameText = itemView.findViewById(R.id.txtImg1);
            imageView = itemView.findViewById(R.id.ImageView1);
        }

        @Override
        public void onClick(View v) {
            // Uses the holder's current adapter position so the click resolves to the offer now
            // displayed.
            int position = getAdapterPosition();
            Offers offersLoc = this.offers.get(position);

            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            CustomTabsIntent customTabsIntent = builder.build();
            // The URL string is parsed as given and launched in a Custom Tab built with default
            // settings.
            customTabsIntent.launchUrl(context, Uri.parse(offersLoc.getUrl()));


        }
    }
}
