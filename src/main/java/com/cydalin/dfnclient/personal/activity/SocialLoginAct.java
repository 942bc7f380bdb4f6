/*
 * Screen that shows one text: the social_login_text string formatted with the intent's "type"
 * extra. If the extra is missing, null is passed as the format argument.
 */
package com.cydalin.dfnclient.personal.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;

/**
 * Stand-in for Facebook's and Twitter's sign-in, a service this app can't reach: a plain screen
 * naming the social network of the "type" extra ("facebook" or "twitter").
 */
public class SocialLoginAct extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_login);
        ((TextView) findViewById(R.id.tv_social_type)).setText(getString(R.string.social_login_text, getIntent().getStringExtra("type")));
    }
}
