package com.cydalin.dfnclient.custom;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The "processing" dialog the account and expert screens show while a request is out.
 */
public class LoadingDialog {
    private final ProgressDialog dialog;

    public LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public void show(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing())
            dialog.dismiss();
    }
}
