/*
 * Confirm handler for MainActivity's record-audio explanation dialog. It asks for the permission
 * again while it is still missing, then always dismisses the dialog.
 */
package com.cydalin.dfnclient;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.cydalin.dfnclient.control.PermissionConstants;
import com.cydalin.utils.NetworkUtil;

class PermissionDialogConfirmListener implements View.OnClickListener {
    final MainActivity activity;
    final Activity context;
    PermissionDialogConfirmListener(MainActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    public void onClick(View view) {
        // Code 111 sends the new result back to MainActivity.onRequestPermissionsResult, which
        // shows this dialog again if the permission is denied.
        if (!NetworkUtil.hasPermission(context, PermissionConstants.RECORD_AUDIO_PERMISSION)) {
            ActivityCompat.requestPermissions(context, new String[]{PermissionConstants.RECORD_AUDIO_PERMISSION}, 111);
        }
        activity.permissionDialog.dismiss();
    }
}
