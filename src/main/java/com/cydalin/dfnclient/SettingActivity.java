package com.cydalin.dfnclient;

import android.os.Bundle;
import android.widget.CheckBox;

public class SettingActivity extends BaseToolbarActivity {
    ClientApplication app3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        app3 = (ClientApplication) getApplication();
        CheckBox checkBox = (CheckBox) findViewById(R.id.cb_setting_production);
        if (app3.getManager().getServerHost().equals("203.0.113.10"))
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);

        checkBox.setOnClickListener(new ProductionCheckListener(this));
    }
}
