// Stand-in for Tencent qcloud timchat's ChatActivity: a plain screen naming the chat partner.
package com.tencent.qcloud.timchat.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class ChatActivity extends Activity {
    static final String EXTRA_IDENTIFY = "identify";

    public static void navToChat(Context context, String identify) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_IDENTIFY, identify);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Chat with " + getIntent().getStringExtra(EXTRA_IDENTIFY));
        setContentView(text);
    }
}
