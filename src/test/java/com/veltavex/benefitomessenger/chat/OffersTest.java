/*
 * Checks that offers and shop entries from the server reach the main screen's tabs. Each test
 * signs in, opens MainActivity, takes the FetchData service intent it started and runs that
 * service by hand. It waits until OffersDbHelper holds two offers and the shop table two rows, and
 * the tabs are then read from that database. The first test follows an offer into
 * OffersDescription, its install link, the server's waiting_earn record and the share text. The
 * second opens a shop entry's link, and the third fails if an unclosed-resource error points into
 * ShopFragment.
 */
package com.veltavex.benefitomessenger.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.MainActivity;
import com.veltavex.benefitomessenger.Activites.OffersDescription;
import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;
import com.veltavex.benefitomessenger.Services.FetchData;
import com.veltavex.benefitomessenger.database.OffersDbHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCloseGuard;

public class OffersTest extends AppTest {

    /**
     * Set by openMainWithData; the offers test reuses them to ask the server for the user's
     * waiting earnings.
     */
    private String id, key;

    /** Signs in, opens the main screen and runs the FetchData service it starts until the tables are filled. */
    private MainActivity openMainWithData() throws Exception {
        id = signIn("919800000001");
        key = prefs("API_KEY").getString("KEY", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric only records started services, so unless FetchData is run by hand below, the
        // tables stay empty.
        Intent fetch = shadowOf(main).getNextStartedService();
        assertEquals(FetchData.class.getName(), fetch.getComponent().getClassName());
        // startCommand passes no flags and start id 1; the await below covers the rows being
        // written after this call returns.
        Robolectric.buildService(FetchData.class, fetch).create().startCommand(0, 1);
        OffersDbHelper db = new OffersDbHelper(app);
        // Waits for both the two offers and the two shop rows, so neither tab is opened while its
        // table is still half-filled.
        await(() -> db.getOffers().size() == 2
                && db.getReadableDatabase().rawQuery("SELECT * FROM shop", null).getCount() == 2);
        return main;
    }

    /**
     * Clicks the tab, then waits until the list exists and has at least one laid-out row, since it
     * may be filled after the click returns.
     */
    private static RecyclerView list(MainActivity main, int tab, int listId) {
        main.findViewById(tab).performClick();
        await(() -> main.findViewById(listId) != null && ((RecyclerView) main.findViewById(listId)).getChildCount() > 0);
        return (RecyclerView) main.findViewById(listId);
    }

    /**
     * Rows are the laid-out children, so a row index only reaches rows currently on screen.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void offersFromTheServerReachTheOffersTabAndAnOffersScreen() throws Exception {
        MainActivity main = openMainWithData();
        // Switches to the shop tab before list opens the apps tab.
        main.findViewById(R.id.shop).performClick();
        RecyclerView offers = list(main, R.id.apps, R.id.recyclerview1);
        assertEquals(2, offers.getChildCount());
        assertEquals("Step Counter", text(offers, 0, R.id.ImageNameTextView));
        assertEquals("Install and keep to earn 20 points", text(offers, 0, R.id.textViewDis));
        assertEquals("Notes Keeper", text(offers, 1, R.id.ImageNameTextView));

        // Tapping the first row must start OffersDescription with that offer's NAME and URL
        // extras.
        offers.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(OffersDescription.class.getName(), open.getComponent().getClassName());
        assertEquals("Step Counter", open.getStringExtra("NAME"));
        assertEquals("https://play.google.com/store/apps/details?id=com.example.steps", open.getStringExtra("URL"));

        OffersDescription screen = Robolectric.buildActivity(OffersDescription.class, open).setup().get();
        assertEquals("Step Counter", ((TextView) screen.findViewById(R.id.text_app_name)).getText().toString());

        screen.findViewById(R.id.btn_list_install).performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.steps", link.getDataString());
        // After the install tap, the server must list offer 102 among the user's waiting earnings.
        // Request errors are rethrown unchecked because a BooleanSupplier cannot throw checked
        // exceptions.
        await(() -> {
            try {
                return post("type", "waiting_earn", "id", id, "api_key", key).toString().contains("\"offer_id\":\"102\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });

        screen.findViewById(R.id.image_view_share).performClick();
        // The share button starts a chooser whose EXTRA_INTENT holds the share intent; the
        // expected text keeps its leading space and the double space before the tag.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(" Hey...Check this Step Counter offer, I am loving it.Click here to avail this offer "
                + "https://play.google.com/store/apps/details?id=com.example.steps  #VeltaVex", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theShopTabListsItsEntriesAndOpensOne() throws Exception {
        MainActivity main = openMainWithData();
        RecyclerView shops = list(main, R.id.shop, R.id.recyclerviewShop);
        assertEquals(2, shops.getChildCount());
        assertEquals("Book Store", text(shops, 0, R.id.txtImg1));
        assertEquals("Gadgets", text(shops, 1, R.id.txtImg1));

        // Tapping the second shop row must open that entry's link directly with ACTION_VIEW.
        shops.getChildAt(1).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://shop.example.com/gadgets", link.getDataString());
    }

    @Test
    public void theShopTabClosesTheCursorsItReads() throws Exception {
        MainActivity main = openMainWithData();
        list(main, R.id.shop, R.id.recyclerviewShop);
        // Collecting and finalizing lets the close guards of unreleased objects report; any report
        // whose stack passes through ShopFragment fails the test.
        System.gc();
        System.runFinalization();
        for (Throwable leak : ShadowCloseGuard.getErrors()) {
            for (StackTraceElement frame : leak.getStackTrace()) assertNotEquals(ShopFragment.class.getName(), frame.getClassName());
        }
    }
}
