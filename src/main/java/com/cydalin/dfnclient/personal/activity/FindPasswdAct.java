/*
 * Find-password screen that only wires three buttons to their listeners, passing this activity to
 * each. The find action and the Facebook and Twitter sign-ins run in those listener classes, not
 * here.
 */
package com.cydalin.dfnclient.personal.activity;

import android.os.Bundle;

import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;

/**
 * Find password: the find button, and sign-in with Facebook or Twitter.
 */
public class FindPasswdAct extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_passwd);
        setTitle(R.string.find_password_text);
        findViewById(R.id.btn_find).setOnClickListener(new FindPasswdClickListener(this));
        findViewById(R.id.btn_facebook).setOnClickListener(new FindPasswdFacebookClickListener(this));
        findViewById(R.id.btn_twitter).setOnClickListener(new FindPasswdTwitterClickListener(this));
    }
}
