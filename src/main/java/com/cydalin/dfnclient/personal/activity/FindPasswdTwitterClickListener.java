/*
 * Opens SocialLoginAct from the password-recovery screen with the "type" extra set to "twitter".
 * It mirrors the Facebook listener except for that one extra value.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Intent;
import android.view.View;

class FindPasswdTwitterClickListener implements View.OnClickListener {

    final FindPasswdAct activity;

    FindPasswdTwitterClickListener(final FindPasswdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(activity, SocialLoginAct.class)
                .putExtra("type", "twitter");
        activity.startActivity(intent);
    }

}
