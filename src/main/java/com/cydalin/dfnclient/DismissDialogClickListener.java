/*
 * Closes the Help tab's dialog; fragment.dialog is read at click time, so it must be set by then.
 */
package com.cydalin.dfnclient;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final IdentityFragment fragment;

    DismissDialogClickListener(IdentityFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        fragment.dialog.dismiss();
    }
}
