/*
 * Share-button handler for one contact that builds an invitation text containing the user's stored
 * referral code and opens the system chooser to send it as plain text. Any failure while building
 * or launching is printed and swallowed.
 */
package com.veltavex.benefitomessenger.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.veltavex.benefitomessenger.model.ContactItem;

class ShareClickListener implements View.OnClickListener
{
    final ContactListAdapter owner;
    final ContactItem item;

    ShareClickListener(ContactListAdapter owner, ContactItem item)
    {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Reads the "REF_ID" key from the private preferences file of the same name. When the
            // key is absent, the empty default is inserted into the message.
            SharedPreferences sharedPreferences = owner.context.getSharedPreferences("REF_ID",Context.MODE_PRIVATE);
            String userRefId = sharedPreferences.getString("REF_ID", "");
            Uri smsUri = Uri.parse("smsto:" + item.getNumber());
            Intent smsIntent = new Intent(Intent.ACTION_SEND, smsUri);
            smsIntent.setType("text/plain");
            String link = "Hi, We can earn up to 25 SAN Points per message. Let's use Reward Chat & get rewarded for\nchatting with anyone." +
                    "Use my referral code: "+userRefId+" & Get ₹10 as Welcome Bonus.#VeltaVex #SANPoints  http://invite.example/app";
            smsIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
            smsIntent.putExtra(android.content.Intent.EXTRA_TEXT, link);
            // Wrapping the intent in a chooser lets the user pick any app that accepts text/plain,
            // rather than a single default handler.
            owner.context.startActivity(Intent.createChooser(smsIntent, "Share via"));

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
