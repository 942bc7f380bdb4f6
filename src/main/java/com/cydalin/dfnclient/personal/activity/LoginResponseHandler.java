/*
 * Login response listener that runs its base class's processing first, then logs a debug line, and
 * only after both tells the login activity that the login is complete.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Context;
import android.util.Log;

class LoginResponseHandler extends BaseResponseListener<String> {

    final LoginActivity activity;


    LoginResponseHandler(LoginActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        processResponse(response);
    }

    @Override
    public void processResponse(String response) {
        super.processResponse(response);
        Log.d("TAG+", "----------- getResponse");
        activity.onLoginComplete();
    }
}
