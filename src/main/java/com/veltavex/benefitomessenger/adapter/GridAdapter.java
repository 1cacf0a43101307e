/*
 * Binds a list of ContactItem values to grid cells, each showing the contact's name and a circular
 * image. The grid asks getCount for the number of cells and getView for each one. getView inflates
 * or reuses the cell layout, sets the name, and then either loads the image URL through a new
 * Picasso instance with a GridImageErrorHandler listener or shows the default profile drawable.
 * Exceptions while binding are caught and printed, so a view is still returned.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.model.ContactItem;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    /**
     * Used both to get the layout inflater and to build a Picasso loader for each cell.
     */
    private Context context;
    List<ContactItem> items;


    public GridAdapter(Context context, List<ContactItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The count follows the stored list directly, so items must not be null; changes to the
        // list appear when the grid next asks.
        return items.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A view is inflated only when none is recycled; new or recycled, it is then bound to the
        // contact at this position.
        try {
            if (convertView == null) {
                // This placeholder is replaced by the inflated layout on the next line.
                convertView = new View(context);
                convertView = inflater.inflate(R.layout.gridview_single_element, null);
            }
            // The grid passes positions from 0 to getCount() - 1.
            ContactItem item = items.get(position);

            // set value into textview
            TextView textView = convertView.findViewById(R.id.gridview_text);
            CircleImageView circleImageView = convertView.findViewById(R.id.gridview_image);
            textView.setText(item.getName());

            final String imageUrl= item.getImage();
            // A null URL and an empty URL both fall back to the default drawable, and no load is
            // started.
            if (imageUrl == null||imageUrl.equals("")){
                circleImageView.setImageResource(R.drawable.default_profile);
            }
            else{
                // Each bind builds its own Picasso whose listener is tied to this cell's image
                // view, so a failed load resets only this cell.
                Picasso.Builder builder = new Picasso.Builder(context);
                builder.listener(new GridImageErrorHandler(this, circleImageView));
                builder.build().load(imageUrl).into(circleImageView);
            }




        } catch (Exception e) {
            // If inflation throws, convertView is still the bare placeholder View and is returned
            // as it is.
            e.printStackTrace();
        }
        return convertView;

    }
}
