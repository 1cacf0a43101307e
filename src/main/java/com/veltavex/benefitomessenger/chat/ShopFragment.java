/*
 * Shows shop entries from the local shop table in a three-column grid. loadShops reads every row
 * into Offers objects. The list is loaded when the view is built and again on every resume, each
 * time into a new ShopAdapter, so the first display reads the table twice.
 */
package com.veltavex.benefitomessenger.chat;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavex.benefitomessenger.Models.Offers;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.ShopAdapter;
import com.veltavex.benefitomessenger.database.OffersDbHelper;
import com.veltavex.benefitomessenger.state.AppState;

import java.util.ArrayList;
import java.util.List;

public class ShopFragment extends Fragment {
    RecyclerView shopList;
    OffersDbHelper dbHelper;


    public static ShopFragment newInstance() {
        return new ShopFragment();
    }

    List<Offers> shops;
    /**
     * Column positions follow the shop table layout (image, url, id, name): 0 is the image, 1 the
     * url and 3 the name, and the id at 2 is not read. An empty table gives an empty list. The
     * cursor and database are closed before returning.
     */
    private List<Offers> loadShops() {
        dbHelper=new OffersDbHelper(getActivity());
        SQLiteDatabase db=dbHelper.getReadableDatabase();
        List<Offers> shopEntries=new ArrayList<>();
        Cursor cursor=db.rawQuery("SELECT * FROM shop",null);
        if(cursor.getCount()>0) {
            while (cursor.moveToNext()) {
                Offers shop = new Offers();
                shop.setImage(cursor.getString(0));
                shop.setUrl(cursor.getString(1));
                shop.setName(cursor.getString(3));
                shopEntries.add(shop);
            }
        }
        cursor.close();
        db.close();
        return shopEntries;
    }

    public ShopFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_shop, container, false);
        shopList = rootView.findViewById(R.id.recyclerviewShop);
        shopList.setHasFixedSize(true);
        AppState.isFirstRun = false;
        // Three items per row.
        GridLayoutManager layoutManager=new GridLayoutManager(getContext(),3);
        shopList.setLayoutManager(layoutManager);
        shops = loadShops();
        ShopAdapter adapter =new ShopAdapter(shops,getActivity());
        shopList.setAdapter(adapter);
        return  rootView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list and hands it to a new adapter, so changed shop data is shown.
        shops = loadShops();
        shopList.setAdapter(new ShopAdapter(shops,getActivity()));
    }

}
