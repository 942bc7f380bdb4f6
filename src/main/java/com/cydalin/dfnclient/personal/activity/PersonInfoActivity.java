/*
 * Shows the signed-in user's nickname and avatar, with links to editing, password change and
 * logout. onCreate and onRestart both go through showCachedUser, each with its own avatar target
 * class. showCachedUser reloads UserManager from stored values before it reads the user. onCreate
 * also asks the API for fresh info through PersonInfoResponseListener, and logout is a request
 * whose reply goes to PersonInfoLogoutListener.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.personal.UserManager;
import com.cydalin.dfnclient.personal.bean.UserInfoBean;
import com.cydalin.utils.UrlBuilder;

/**
 * The signed-in user: the cached info at once, then the API's; editing, password change and
 * logout (server first, then local).
 */
public class PersonInfoActivity extends BaseToolbarActivity implements View.OnClickListener {

    ImageView avatarView;
    TextView nicknameView;
    UserInfoBean userInfo;
    UserManager accountHelper;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        setTitle(R.string.person_info_title);
        // Toolbar back navigation is handed to its own listener class, which receives this
        // activity.
        toolbar.setNavigationOnClickListener(new PersonInfoBackClickListener(this));
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_nickname);
        findViewById(R.id.tv_edit_info).setOnClickListener(this);
        findViewById(R.id.tv_change_password).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        accountHelper = UserManager.getInstance();
        // This runs before the request is queued, so the cached user shows while the API call is
        // in flight.
        showCachedUser(new PersonInfoAvatarTarget(this, avatarView));
        requestQueue = app.getManager().getRequestQueue();
        requestQueue.add(new PersonInfoStringRequest(this, Request.Method.GET, UrlBuilder.getUserInfoUrl(this),
                new PersonInfoResponseListener(this), new PersonInfoErrorListener(this)));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from editing: the edited info was cached there.
        showCachedUser(new PersonInfoBitmapTarget(this, avatarView));
    }

    private void showCachedUser(BitmapImageViewTarget avatarTarget) {
        // init is called before every read, so a change that another screen stored is picked up
        // here.
        accountHelper.init(this);
        userInfo = accountHelper.getUserInfo();
        // With no signed-in user nothing is drawn, and the layout's own nickname and avatar stay.
        if (userInfo != null) {
            nicknameView.setText(userInfo.getNickname());
            // The placeholder drawable shows until the avatar loads, and the chosen target
            // receives the centre-cropped bitmap.
            Glide.with(this).load(userInfo.getAvatar()).asBitmap().placeholder(R.drawable.ic_personal_icon).centerCrop().into(avatarTarget);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three views registered in onCreate reach this method. Any other id falls
        // through all branches.
        int id = v.getId();
        if (id == R.id.tv_edit_info) {
            startActivity(new Intent(this, PersonInfoEditActivity.class));
        } else if (id == R.id.tv_change_password) {
            startActivity(new Intent(this, ChangePasswordAct.class));
        } else if (id == R.id.btn_logout) {
            // Uses the same queue and request class as the info load, but with separate logout
            // listeners.
            requestQueue.add(new PersonInfoStringRequest(this, Request.Method.GET, UrlBuilder.getLogoutUrl(this),
                    new PersonInfoLogoutListener(this), new PersonInfoLogoutErrorListener(this)));
        }
    }
}
