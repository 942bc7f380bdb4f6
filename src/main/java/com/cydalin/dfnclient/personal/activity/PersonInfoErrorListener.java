/*
 * Error listener for the profile request that holds the profile activity; a failed request leaves
 * the screen as it is.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonInfoErrorListener implements Response.ErrorListener {

    final PersonInfoActivity activity;

    PersonInfoErrorListener(final PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
