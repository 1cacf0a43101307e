/*
 * Checks the main screen's Wallet tab against what the server holds. earned signs a user in and
 * reports earn_start, then earn_install, for each offer id so the server credits them. openWallet
 * then opens MainActivity, clicks the wallet tab and waits for the withdraw button to be enabled.
 * The tests cover the shown balance and history, and a withdraw that first asks for a rating, then
 * offers to redeem the balance and pays it out. They also cover a Wi-Fi-only device that loses its
 * connection before withdrawing.
 */
package com.veltavex.benefitomessenger.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltavex.benefitomessenger.Activites.MainActivity;
import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class WalletTest extends AppTest {

    /**
     * Set by earned, which every test calls first.
     */
    private String id, key;

    /** Signs in and lets the server credit the user for the given offers as their installs are reported. */
    private void earned(String... offerIds) throws Exception {
        id = signIn("919800000001");
        key = prefs("API_KEY").getString("KEY", "");
        for (String offer : offerIds) {
            // The start report always comes before the install report for the same offer; the
            // balances asserted later depend on the server crediting each offer after both.
            post("type", "earn_start", "id", id, "api_key", key, "offer_id", offer, "cat", "offer");
            post("type", "earn_install", "id", id, "api_key", key, "offer_id", offer, "cat", "offer");
        }
    }

    /** Opens the main screen and its Wallet tab; returns the screen's views. */
    private static View openWallet() {
        // Only the decor view is kept, since the helpers and asserts just look up views under it.
        View main = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        openWalletTab(main);
        return main;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheBalancesAndHistoryTheServerHolds() throws Exception {
        earned("101", "102");
        View main = openWallet();
        RecyclerView history = (RecyclerView) main.findViewById(R.id.rv_history);
        // Offers 101 and 102 give a balance of 30 and two history rows of 10 and 20, in that
        // order; the label keeps the colon and dash the screen prints.
        await(() -> text(main, R.id.txtBalance).equals("SAN Points:-30") && history.getChildCount() == 2);
        assertEquals("Total Withdrawal:-0", text(main, R.id.txtWithdrwal));
        assertEquals("10", text(history.getChildAt(0), R.id.txtPoints));
        assertEquals("20", text(history.getChildAt(1), R.id.txtPoints));
    }

    @Test
    public void withdrawAsksForARatingThenPaysOutTheBalance() throws Exception {
        // Four credited offers give the 50 points the redeem dialog quotes.
        earned("101", "102", "201", "202");
        View main = openWallet();
        main.findViewById(R.id.btnPytm).performClick();
        // The first withdraw tap shows the rating dialog; its button stores RATE_US as true, and
        // the later tap gets past this dialog.
        Dialog rateUs = ShadowDialog.getLatestDialog();
        rateUs.findViewById(R.id.rateUsbtn).performClick();
        assertTrue(prefs("RATE_US").getBoolean("RATE_US", false));

        // Back from the store the user opens the wallet again and withdraws.
        main.findViewById(R.id.shop).performClick();
        // Reopening the tab waits again for the withdraw button to be enabled before it is tapped.
        openWalletTab(main);
        main.findViewById(R.id.btnPytm).performClick();
        // The rating dialog is still recorded, so the wait asks for a different dialog that is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() != rateUs && ShadowDialog.getLatestDialog().isShowing());
        android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have 50 points. Redeem them now?", text(offer.getWindow().getDecorView(), android.R.id.message));

        // Ads never fill, so OK pays out at once.
        offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The pay-out message is also an AlertDialog, so the wait has to exclude the redeem dialog
        // itself.
        await(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog() != offer);
        assertEquals("50 points have been rewarded to you.",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
    }

    private static void openWalletTab(View main) {
        main.findViewById(R.id.wallet).performClick();
        // The withdraw button may be present before it is usable; waiting for enabled keeps tests
        // from clicking too early.
        await(() -> main.findViewById(R.id.btnPytm) != null && main.findViewById(R.id.btnPytm).isEnabled());
    }

    private static NetworkInfo wifi(NetworkInfo.State state) {
        // Builds a Wi-Fi NetworkInfo marked available; every state but CONNECTED gets the
        // DISCONNECTED detailed state.
        return ShadowNetworkInfo.newInstance(state == NetworkInfo.State.CONNECTED ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }

    @Test
    public void aWifiOnlyDeviceShowsTheWalletAndWithdrawStaysUsableAfterAnOutage() throws Exception {
        earned("101");
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no mobile network info at all, the wallet must still load over Wi-Fi alone.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.CONNECTED));
        View main = openWallet();
        await(() -> text(main, R.id.txtBalance).equals("SAN Points:-10"));

        // Wi-Fi drops only after the balance loaded. The tap must then show the connection toast
        // and leave the button enabled for a retry.
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi(NetworkInfo.State.DISCONNECTED));
        main.findViewById(R.id.btnPytm).performClick();
        assertEquals("Please Check Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.btnPytm).isEnabled());
    }
}
