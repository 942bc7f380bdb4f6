/*
 * Handles a failed logout request by showing the generic request-error toast; the account, the
 * third-party login setting and the access token are all left in place.
 */
package com.cydalin.dfnclient.personal.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cydalin.dfnclient.R;

class PersonInfoLogoutErrorListener implements Response.ErrorListener  {

    final PersonInfoActivity activity;

    PersonInfoLogoutErrorListener(final PersonInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast(R.string.request_error);
    }
}
