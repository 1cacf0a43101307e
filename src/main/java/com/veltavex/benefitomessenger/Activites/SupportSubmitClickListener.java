/*
 * Submits the support form when validateInputs passes; otherwise it shows a long toast asking for
 * valid data.
 */
package com.veltavex.benefitomessenger.Activites;

import android.view.View;
import android.widget.Toast;

class SupportSubmitClickListener implements View.OnClickListener{

    final Support support;

    SupportSubmitClickListener(Support support){
        this.support = support;
    }


    @Override
    public void onClick(View v) {
        if(support.validateInputs()){
            support.sendSupportRequest();
            // Disabled right after the request is sent so further taps cannot resend it; nothing
            // here re-enables it.
            support.sendButton.setEnabled(false);
            support.sendButton.setText("Please wait...");
        }else{
            Toast.makeText(support,"Please Enter valid data",Toast.LENGTH_LONG).show();
        }
    }
}
