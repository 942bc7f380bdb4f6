/*
 * Error listener for the profile-edit request that holds the edit activity; a failed request
 * leaves the screen unchanged.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonInfoEditErrorListener implements Response.ErrorListener {

    final PersonInfoEditActivity activity;

    PersonInfoEditErrorListener(final PersonInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
