/*
 * Opens the refer-and-earn tab, checks that it shows the user's referral code, then uses its
 * support link to open the Support form. An empty message field is refused with a toast while the
 * send button stays enabled, and a filled form gets a reply dialog whose positive button finishes
 * the form.
 */
package com.veltavex.benefitomessenger.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavex.benefitomessenger.AppTest;
import com.veltavex.benefitomessenger.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SupportTest extends AppTest {

    /**
     * Casts the found view, so the id must name an EditText on the form.
     */
    private static void type(Support form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void referAndEarnShowsTheCodeAndItsSupportFormRefusesAnEmptyFieldAndSendsAFilledOne() throws Exception {
        String id = signIn("919800000001");
        String code = post("type", "get_ref_info", "id", id, "api_key", prefs("API_KEY").getString("KEY", ""))
                .getString("result");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the referral code is stored, so the tab has a code to show.
        await(() -> prefs("REF_ID").contains("REF_ID"));
        main.findViewById(R.id.refer_earn).performClick();
        await(() -> main.findViewById(R.id.txtSupport) != null);
        assertEquals("Referral Code:-" + code, ((TextView) main.findViewById(R.id.txt_refer_earn)).getText().toString());

        main.findViewById(R.id.txtSupport).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        Support form = Robolectric.buildActivity(Support.class, open).setup().get();
        type(form, R.id.edt_support_name, "Asha");
        type(form, R.id.edt_support_email, "asha@example.com");
        type(form, R.id.edt_support_subject, "Points");
        form.findViewById(R.id.btn_support_send).performClick();
        assertEquals("Please Enter valid data", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the button enabled, so the user can correct the form and send
        // again.
        assertTrue(form.findViewById(R.id.btn_support_send).isEnabled());

        type(form, R.id.edt_support_message, "My points did not arrive.");
        // Remembers the current dialog so the await can tell the new reply dialog apart from it.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_support_send).performClick();
        await(() -> ShadowDialog.getLatestDialog() != before);
        AlertDialog reply = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Thank you! Your request #1 has been received.",
                ((TextView) reply.findViewById(android.R.id.message)).getText().toString());
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form finishes only after the reply dialog is confirmed.
        await(form::isFinishing);
    }
}
