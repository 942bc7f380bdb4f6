package com.cydalin.dfnclient;

import android.view.View;

class PermissionDialogCancelListener implements View.OnClickListener {
    final MainActivity activity;
    PermissionDialogCancelListener(MainActivity activity1) {
        activity = activity1;
    }

    public void onClick(View view) {
        activity.permissionDialog.dismiss();
    }
}
