/*
 * Parses the wallet statistics reply and animates five numbers into the wallet fragment's texts:
 * the sent, read and readme message counts, the balance and the total withdrawal. Each number gets
 * its own one-second ValueAnimator and its own updater class, and all five start one after another
 * in the same call.
 */
package com.veltavex.benefitomessenger.chat;

import android.animation.ValueAnimator;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class StatsResponseListener implements Response.Listener<String> {

    final WalletFragment fragment;

    StatsResponseListener(WalletFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onResponse(String response) {
        // animateBalance runs before parsing, so it happens even when the reply has a non-zero
        // error or is not valid JSON.
        fragment.animateBalance();
         try {
     JSONObject jsonResponse = new JSONObject(response);
     int errorCode = jsonResponse.getInt("error");
     if (errorCode == 0) {
         JSONObject jsonObject = jsonResponse.getJSONObject("result");

         // Animation for Score TextView  1st
         int sentMessages = jsonObject.getInt("sent_msg");
         // With a single value the animator counts from 0 up to it; sent_msg 50 shows 0 through 50
         // over one second.
         ValueAnimator animator1stTextView = ValueAnimator.ofInt(sentMessages);
         animator1stTextView.setDuration(1000);
         // Each updater gets this listener and reaches the text views through owner.fragment.
         animator1stTextView.addUpdateListener(new SentMessageCountUpdater(this));
         animator1stTextView.start();

         // Animation for Score TextView 2nd
         int readMessages = jsonObject.getInt("read_msg");
         ValueAnimator animator2ndTextView= ValueAnimator.ofInt(readMessages);
         animator2ndTextView.setDuration(1000);
         animator2ndTextView.addUpdateListener(new ReadMessageCountUpdater(this));
         animator2ndTextView.start();

         //animation for score textview 3rd
         int totalReadMessages = jsonObject.getInt("readme_msg");
         ValueAnimator animator3rdTextView = ValueAnimator.ofInt(totalReadMessages);
         animator3rdTextView.setDuration(1000);
         animator3rdTextView.addUpdateListener(new ReadmeMessageCountUpdater(this));
         animator3rdTextView.start();


         // Animation for Balance TextView
         int balance = jsonObject.getInt("balance");
         // If a key such as balance is missing, getInt throws: the animators already started keep
         // running, and the later ones never start.
         ValueAnimator balanceTextViewAnimator = ValueAnimator.ofInt(balance);
          balanceTextViewAnimator.setDuration(1000); // 1000ms = 1 second
          balanceTextViewAnimator.addUpdateListener(new BalanceTextUpdater(this));
          balanceTextViewAnimator.start();

         // Animation for Withdrawal TextView
         int withdraw = jsonObject.getInt("total_withdraw");
        ValueAnimator withdrawTextViewAnimator = ValueAnimator.ofInt(withdraw);
         withdrawTextViewAnimator.setDuration(1000); // 1000ms = 1 second
         withdrawTextViewAnimator.addUpdateListener(new TotalWithdrawTextUpdater(this));
          withdrawTextViewAnimator.start();
     }
         }  catch (JSONException e) {
             e.printStackTrace();
         }
     }
}
