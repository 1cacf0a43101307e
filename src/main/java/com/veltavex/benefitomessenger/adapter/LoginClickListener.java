/*
 * Start-button handler for the intro pager. It opens the login activity imported here and finishes
 * the hosting screen. The pager's context must be an Activity, since it is cast to one to call
 * finish.
 */
package com.veltavex.benefitomessenger.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltavex.benefitomessenger.Activites.FacebookLogin;

class LoginClickListener implements View.OnClickListener {
    final IntroPagerAdapter pagerAdapter;

    LoginClickListener(IntroPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pagerAdapter.context, FacebookLogin.class);
        pagerAdapter.context.startActivity(intent);
        ((Activity)pagerAdapter.context).finish();
    }
}
