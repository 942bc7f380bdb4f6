package com.cydalin.dfnclient.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;

/**
 * Sign-in with the social network named by the "type" extra ("facebook" or "twitter"): a plain
 * screen naming it, the network's own sign-in is not part of this app.
 */
public class SocialLoginAct extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        ((TextView) findViewById(R.id.tv_social_type)).setText(getString(R.string.social_login_text, getIntent().getStringExtra("type")));
    }
}
