/*
 * Lists the offers stored in the local offers database, leaving out those whose package is already
 * installed and those past their expiry time. onCreate reads the API id, key and an IP value from
 * shared preferences. onCreateView then builds the RecyclerView and fills it with loadOffers
 * through an OffersAdapter.
 */
package com.veltavex.benefitomessenger.chat;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veltavex.benefitomessenger.Models.Offers;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.adapter.OffersAdapter;
import com.veltavex.benefitomessenger.state.AppState;
import com.veltavex.benefitomessenger.database.OffersDbHelper;

import java.util.ArrayList;
import java.util.List;

public class OffersFragment extends Fragment {

    /**
     * Scratch reference reused for each row built in loadOffers; it ends up holding the last row
     * read.
     */
    Offers currentOffer;

    List<Offers> offers;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    OffersDbHelper dbHelper;
    String apiId;
    String apiKey;
    String ipAddress;

    public OffersFragment() {
        // Required empty public constructor
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that isn't on the device, and that
     * is the only way false is returned.
     */
    private boolean isInstalled(String packageName) {
        PackageManager packageManager = getContext().getPackageManager();
        boolean app_installed ;
        try{
            packageManager.getPackageInfo(packageName , PackageManager.GET_ACTIVITIES );
            app_installed = true;
        }catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;

    }

    public static OffersFragment newInstance() {
        return new OffersFragment();
    }


    public List<Offers> loadOffers() {
        // A new helper is made on every call and stored in dbHelper, replacing the previous one.
        dbHelper = new OffersDbHelper(getActivity());

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<Offers> offersList = new ArrayList<>();
        // Rows come out with the highest LIST value first, and the returned list keeps that order.
        final String SELECT_QUERY = "SELECT * FROM " + "offers"+" ORDER BY "+"LIST"+" DESC";
        Cursor cursor = db.rawQuery(SELECT_QUERY, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
//check if not installed

                if(!isInstalled(cursor.getString(cursor.getColumnIndex("basename")))) {



                    // Rows whose basename package is installed never reach here; the getString
                    // indexes below depend on the column order of the offers table.
                    currentOffer = new Offers();
                    currentOffer.setName(cursor.getString(5));
                    currentOffer.setImage(cursor.getString(7));
                    currentOffer.setDisc(cursor.getString(8));
                    currentOffer.setInstr(cursor.getString(4));
                    currentOffer.setUrl(cursor.getString(2));
                    currentOffer.setId(cursor.getString(0));
                    currentOffer.setList_order(cursor.getString(10));
                    //check expiry
                    Long expire = Long.parseLong(cursor.getString(cursor.getColumnIndex("expire")));
                    // Both expire and the current time are in seconds: with expire 100 an offer is
                    // kept at now 100 and dropped at now 101. Long.parseLong throws
                    // NumberFormatException if expire isn't numeric.
                    Long date = System.currentTimeMillis() / 1000;
                    if (expire >= date) {

                        offersList.add(currentOffer);
                    }
                }

            }

        }
        // The cursor is closed whether or not any rows were found.
        cursor.close();
        return offersList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("API_KEY",getContext().MODE_PRIVATE);
        // The fallback is the field's current value, which is null on a fresh fragment, so a
        // missing ID or KEY leaves the field null.
        apiId = sharedPreferences.getString("ID",apiId);
        apiKey = sharedPreferences.getString("KEY",apiKey);
        SharedPreferences ipPrefs = getActivity().getSharedPreferences("MyIp",getContext().MODE_PRIVATE);
        // Devices at API level 28 or lower read "NewValue" and newer ones read "NewIPValue";
        // either defaults to an empty string.
        ipAddress = (Build.VERSION.SDK_INT <= 28) ?ipPrefs.getString("NewValue",""):ipPrefs.getString("NewIPValue","");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_apps, container, false);
        // Creating this view clears the app-wide first-run flag.
        AppState.isFirstRun = false;
        recyclerView = view.findViewById(R.id.recyclerview1);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Offers are read from the database once per view creation, and the list is not refreshed
        // afterwards by this fragment.
        offers = loadOffers();

        OffersAdapter adapter = new OffersAdapter(offers, getActivity());
        recyclerView.setAdapter(adapter);
        return view;
    }
}
