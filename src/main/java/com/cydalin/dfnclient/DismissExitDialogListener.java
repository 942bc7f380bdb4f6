package com.cydalin.dfnclient;

import android.view.View;

class DismissExitDialogListener implements View.OnClickListener {
    final MainActivity activity;

    DismissExitDialogListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
