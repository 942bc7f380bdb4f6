/*
 * Click listener that holds the password-recovery activity it was constructed with.
 */
package com.cydalin.dfnclient.personal.activity;

import android.view.View;

class FindPasswdClickListener implements View.OnClickListener {

    final FindPasswdAct activity;

    FindPasswdClickListener(final FindPasswdAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
    }

}
