/*
 * Back click for the toolbar of a BaseToolbarActivity; it finishes the activity directly instead
 * of going through its back handling.
 */
package com.cydalin.dfnclient;

import android.view.View;

class ToolbarBackClickListener implements View.OnClickListener {
    final BaseToolbarActivity activity;

    ToolbarBackClickListener(BaseToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
