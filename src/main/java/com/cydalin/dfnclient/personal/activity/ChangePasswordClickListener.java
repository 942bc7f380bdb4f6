/*
 * Starts a password change on click: the form is validated, then connectivity is checked, and only
 * then is a processing dialog shown and the activity's change-password task run; that task's
 * response and error listeners close the dialog.
 */
package com.cydalin.dfnclient.personal.activity;

import android.view.View;

import com.cydalin.dfnclient.R;
import com.cydalin.utils.NetworkUtil;

class ChangePasswordClickListener implements View.OnClickListener {

    final ChangePasswordAct activity;


    ChangePasswordClickListener(final ChangePasswordAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        if (activity.validate()) {
            if (!NetworkUtil.isNetworkAvailable(activity)) {
                activity.showToast(R.string.no_network_text);
                return;
            }
            activity.loadingDialog.show(activity.getResources().getString(R.string.processing_text));
            activity.execute(activity.changePasswordTask);
        }
    }
}
