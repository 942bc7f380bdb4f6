/*
 * Consent screen for a control request: the requester's user ID, nickname and avatar arrive as
 * intent extras, and the owner's tap is reported once to the static callback, after which the
 * screen closes. A static reference to the live screen lets other code close it, as
 * RequestTimeoutHandler does on timeout.
 */
package com.cydalin.dfnclient.custom;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cydalin.dfnclient.R;

/**
 * Asks the phone owner whether the requesting expert may control the phone.
 */
public class AssistanceConfirmActivity extends Activity implements View.OnClickListener {
    private static AssistanceConfirmActivity instance;
    /**
     * Being static, the callback must be set before the owner taps and it outlives the screen;
     * when it is null, a tap only closes the screen.
     */
    private static ConfirmCallback callback;
    private String userId;

    public static AssistanceConfirmActivity getInstance() {
        return instance;
    }

    public static void setCallback(ConfirmCallback confirmCallback) {
        callback = confirmCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before anything else, so getInstance returns this screen as soon as it has been
        // created.
        instance = this;
        setContentView(R.layout.activity_assistance_confirm);
        userId = getIntent().getStringExtra("RequestUserId");
        ((TextView) findViewById(R.id.tv_request_nickname)).setText(getIntent().getStringExtra("RequestNickName"));
        String avatar = getIntent().getStringExtra("RequestAvatar");
        // Without an avatar URL the layout's own image stays.
        if (avatar != null && !avatar.isEmpty())
            Glide.with(this).load(avatar).placeholder(R.drawable.avatar_default)
                    .into((ImageView) findViewById(R.id.iv_request_avatar));
        findViewById(R.id.btn_accept).setOnClickListener(this);
        findViewById(R.id.btn_refuse).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (callback != null) {
            // Any view other than the accept button counts as a refusal.
            if (view.getId() == R.id.btn_accept)
                callback.onConfirm(userId);
            else
                callback.onCancel(userId);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points at this screen, so a newer screen that has already
        // replaced it is kept.
        if (instance == this)
            instance = null;
    }
}
