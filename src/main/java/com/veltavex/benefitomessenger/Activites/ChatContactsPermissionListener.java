/*
 * Dialog click handler that, whichever button is pressed, asks the system for the contacts-read
 * permission on behalf of the chat screen.
 */
package com.veltavex.benefitomessenger.Activites;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class ChatContactsPermissionListener implements DialogInterface.OnClickListener {
    final ChatActivity activity;

    ChatContactsPermissionListener(ChatActivity chatActivity) {
        activity = chatActivity;
    }

    @TargetApi(16)
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The chat screen's context must be an Activity for this cast; request code 11 is passed
        // back to the permission-result callback so it can tell this request apart.
        ActivityCompat.requestPermissions((Activity) activity.context, new
                String[]{Manifest.permission.READ_CONTACTS}, 11);
    }
}
