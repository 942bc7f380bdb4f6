/*
 * Handles the cancel button of MainActivity's exit dialog by closing the dialog, with no other
 * action.
 */
package com.cydalin.dfnclient;

import android.view.View;

class DismissExitDialogListener implements View.OnClickListener {
    final MainActivity activity;

    DismissExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
