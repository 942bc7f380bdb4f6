/*
 * Email sign-in in two network steps over one shared Volley queue. A click checks the fields,
 * shows the loading dialog and sends the login GET. loginThirdCommonAccount then sends a second
 * GET for the member, and its reply comes to onResponse here. onResponse passes the reply to
 * ThirdLoginListener and then to LoginResponseHandler. onLoginComplete closes the screen once
 * UserManager holds user info, so loginThirdCommonAccount must run before that reply arrives.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.control.InputHelper;
import com.cydalin.dfnclient.custom.LoadingDialog;
import com.cydalin.dfnclient.personal.UserManager;
import com.cydalin.utils.SpUtils;
import com.cydalin.utils.UrlBuilder;

/**
 * Sign-in by email and password: the login reply gives the token, the third-party account login
 * with it gives the user info, and then the screen closes.
 */
public class LoginActivity extends BaseToolbarActivity implements View.OnClickListener, Response.Listener<String> {

    LoadingDialog loadingDialog;
    private EditText emailView;
    private EditText passwordView;
    private RequestQueue requestQueue;
    /**
     * A new listener is made for each third-party login, with the access token stored at that
     * moment. It is null until loginThirdCommonAccount runs.
     */
    private ThirdLoginListener thirdLoginListener;
    private LoginResponseHandler loginResponseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login_title);
        emailView = bindField(R.id.field_email, R.string.email_label);
        passwordView = bindField(R.id.field_password, R.string.password_label);
        passwordView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.tv_find_password).setOnClickListener(this);
        loadingDialog = new LoadingDialog(this);
        requestQueue = app.getManager().getRequestQueue();
        loginResponseHandler = new LoginResponseHandler(this, this);
    }

    @Override
    public void onClick(View v) {
        // The find-password link needs no input, so it is handled before the field checks.
        if (v.getId() == R.id.tv_find_password) {
            startActivity(new Intent(this, FindPasswdAct.class));
            return;
        }
        // Only the email is trimmed. The password is sent exactly as typed, spaces included.
        String email = emailView.getText().toString().trim();
        String password = passwordView.getText().toString();
        if (!InputHelper.isValidEmail(email) || password.isEmpty()) {
            showToast(R.string.login_input_invalid);
            return;
        }
        // In this class the dialog is dismissed only by onLoginComplete, so it stays up until the
        // user info exists.
        loadingDialog.show(getString(R.string.processing_text));
        requestQueue.add(new LoginStringRequest(this, Request.Method.GET, UrlBuilder.getLoginUrl(this, email, password),
                new LoginSuccessListener(this), new LoginErrorListener(this)));
    }

    void loginThirdCommonAccount(String memberId) {
        // The token is read now, so the token from the first login step must already be saved when
        // this is called.
        thirdLoginListener = new ThirdLoginListener(this, SpUtils.getAccessToken(this));
        requestQueue.add(new LoginStringRequest(this, Request.Method.GET, UrlBuilder.getThirdLoginUrl(this, memberId),
                this, new LoginNetworkErrorListener(this)));
    }

    /**
     * The third-party login reply: stored by ThirdLoginListener, then LoginResponseHandler.
     */
    @Override
    public void onResponse(String response) {
        // The third-party listener runs first so that the handler works on what it has already
        // stored. A reply before loginThirdCommonAccount would meet a null listener.
        thirdLoginListener.onResponse(response);
        loginResponseHandler.onResponse(response);
    }

    void onLoginComplete() {
        // With no user info yet, the dialog stays up and the screen stays open, so a call made too
        // early does nothing.
        if (UserManager.getInstance().getUserInfo() != null) {
            loadingDialog.dismiss();
            finish();
        }
    }
}
