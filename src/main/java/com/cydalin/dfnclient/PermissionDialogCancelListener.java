/*
 * Cancel handler for the record-audio explanation dialog. It dismisses the dialog without
 * requesting the permission again.
 */
package com.cydalin.dfnclient;

import android.view.View;

class PermissionDialogCancelListener implements View.OnClickListener {
    final MainActivity activity;
    PermissionDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.permissionDialog.dismiss();
    }
}
