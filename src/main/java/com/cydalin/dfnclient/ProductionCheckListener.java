/*
 * Click handler for the settings screen's server checkbox.
 */
package com.cydalin.dfnclient;

import android.view.View;
import android.widget.CheckBox;

/**
 * Switches AppState between the local servers and the production server as the box is ticked.
 */
class ProductionCheckListener implements View.OnClickListener {
    final SettingActivity activity;

    ProductionCheckListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The box has already toggled by the time the click listener runs, so isChecked gives the
        // new state: ticked means the production server.
        CheckBox checkBox = (CheckBox) view;
        activity.app.getManager().useProductionServer(checkBox.isChecked());
    }
}
