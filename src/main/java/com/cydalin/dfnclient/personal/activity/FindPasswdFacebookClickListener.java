/*
 * Opens SocialLoginAct from the password-recovery screen with the "type" extra set to "facebook".
 * The Twitter listener does the same with "twitter", so only that extra value differs.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Intent;
import android.view.View;

class FindPasswdFacebookClickListener implements View.OnClickListener {

    final FindPasswdAct activity;

    FindPasswdFacebookClickListener(final FindPasswdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, SocialLoginAct.class)
                .putExtra("type", "facebook");
        activity.startActivity(intent);
    }

}
