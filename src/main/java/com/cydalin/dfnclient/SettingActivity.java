/*
 * A settings screen whose checkbox shows whether the manager's server host equals one fixed value.
 * Clicks on it go to ProductionCheckListener.
 */
package com.cydalin.dfnclient;

import android.os.Bundle;
import android.widget.CheckBox;

public class SettingActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_setting_production);
        // This is an exact string match, so any other host string leaves the box unchecked.
        if (app.getManager().getServerHost().equals("203.0.113.10"))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        checkBox.setOnClickListener(new ProductionCheckListener(this));
    }
}
