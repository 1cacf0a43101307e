package com.veltavex.benefitomessenger.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.google.gson.Gson;
import com.veltavex.benefitomessenger.Models.Offers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The offers store as FetchData's listeners fill it and the offers and shop screens read it. */
@RunWith(RobolectricTestRunner.class)
public class OffersStoreTest {
    private final OffersDbHelper store = new OffersDbHelper(RuntimeEnvironment.getApplication());

    /** Stores an offer or shop row from the server's JSON as OffersResponseListener / ShopsResponseListener do. */
    private void keep(String table, String json) {
        Offers row = new Gson().fromJson(json, Offers.class);
        if (store.hasRow(table, row.getId())) {
            store.deleteRow(table, row.getId());
        }
        if (table.equals("offers")) {
            store.insertOffer(row);
        } else {
            store.insertShop(row);
        }
    }

    private List<String> offerNames() {
        List<String> names = new ArrayList<>();
        for (Offers offer : store.getOffers()) {
            names.add(offer.getId() + ":" + offer.getName());
        }
        return names;
    }

    @Test
    public void offersAreKeptOncePerIdInListOrderUntilExpiredOrDeleted() {
        keep("offers", "{\"id\":\"101\",\"name\":\"Notes\",\"url\":\"u1\",\"expire\":\"4102444800\",\"list_order\":\"1\"}");
        keep("offers", "{\"id\":\"102\",\"name\":\"Steps\",\"url\":\"u2\",\"expire\":\"4102444800\",\"list_order\":\"2\"}");
        keep("offers", "{\"id\":\"103\",\"name\":\"Old\",\"url\":\"u3\",\"expire\":\"1000\",\"list_order\":\"3\"}");
        keep("offers", "{\"id\":\"101\",\"name\":\"Notes 2\",\"url\":\"u1\",\"expire\":\"4102444800\",\"list_order\":\"1\"}");
        assertEquals(Arrays.asList("102:Steps", "101:Notes 2"), offerNames());
        assertEquals("u2", store.getOffers().get(0).getUrl());

        store.deleteRowById("offers", "102");
        assertEquals(Arrays.asList("101:Notes 2"), offerNames());
    }

    @Test
    public void shopsAreKeptOncePerIdWhereTheShopScreenReadsThem() {
        keep("shop", "{\"id\":\"1\",\"name\":\"Books\",\"url\":\"https://shop.example/books\",\"image\":\"aW1n\"}");
        keep("shop", "{\"id\":\"1\",\"name\":\"Books & more\",\"url\":\"https://shop.example/books\",\"image\":\"aW1n\"}");
        Cursor cursor = store.getReadableDatabase().rawQuery("SELECT * FROM shop", null);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("aW1n|https://shop.example/books|Books & more",
                cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(3));
        cursor.close();
    }
}
