/*
 * Volley error callback for group image requests; onErrorResponse does nothing with the error.
 */
package com.veltavex.benefitomessenger.chat;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ImageErrorListener implements Response.ErrorListener {
    final GroupFragment owner;

    ImageErrorListener(GroupFragment ownerArg) {
        owner=ownerArg;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    
    }
}
