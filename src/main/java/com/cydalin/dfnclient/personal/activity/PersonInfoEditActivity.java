/*
 * Lets the user edit first and last name and replace the avatar. At start the cached user info is
 * passed through PersonInfoEditResponseListener, the same listener that later handles the save
 * reply, so both paths fill the screen alike. A picked picture is copied into the cache directory
 * and uploaded, and the upload reply arrives at onResponse here. userInfo is not assigned in this
 * class, and while it is null an upload reply is dropped.
 */
package com.cydalin.dfnclient.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.cydalin.bean.AvatarBean;
import com.cydalin.dfnclient.BaseToolbarActivity;
import com.cydalin.dfnclient.R;
import com.cydalin.dfnclient.personal.bean.UserInfoBean;
import com.cydalin.upload.AvatarUploadRequest;
import com.cydalin.utils.SpUtils;
import com.cydalin.utils.UrlBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edits the first and last name, and uploads a picked picture as the avatar.
 */
public class PersonInfoEditActivity extends BaseToolbarActivity implements View.OnClickListener, Response.Listener<AvatarBean> {

    /**
     * Request code that ties onActivityResult to the picker started here. Results with any other
     * code are ignored.
     */
    private static final int PICK_AVATAR = 1;

    UserInfoBean userInfo;
    EditText firstNameView;
    EditText lastNameView;
    ImageView avatarView;
    private PersonInfoEditResponseListener responseListener;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info_edit);
        setTitle(R.string.edit_info_text);
        firstNameView = bindField(R.id.field_first_name, R.string.first_name_label);
        lastNameView = bindField(R.id.field_last_name, R.string.last_name_label);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        avatarView.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        requestQueue = app.getManager().getRequestQueue();
        responseListener = new PersonInfoEditResponseListener(this);
        // The cached user info is shown the way a reply is.
        responseListener.processResponse(SpUtils.getUserInfo(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_avatar) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_AVATAR);
            return;
        }
        // The names are sent untrimmed and may be empty. Whatever the fields hold goes into the
        // URL.
        String url = UrlBuilder.getEditUserInfoUrl(this, firstNameView.getText().toString(), lastNameView.getText().toString());
        requestQueue.add(new StringRequest(Request.Method.GET, url, responseListener, new PersonInfoEditErrorListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and intents without a URI stop here, before any
        // file is touched.
        if (requestCode != PICK_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        // The file name is fixed, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "head.jpg");
        // try-with-resources closes both streams even when the copy fails partway.
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks, and the loop ends when read returns -1 at the end of the
            // stream.
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
        } catch (IOException e) {
            e.printStackTrace();
            // After a failed copy nothing is uploaded.
            return;
        }
        // The upload reply comes back to onResponse below, and failures go to the same error
        // listener class as the name save.
        requestQueue.add(new AvatarUploadRequest<AvatarBean>(UrlBuilder.getAvatarUploadUrl(this), AvatarBean.class,
                new PersonInfoEditErrorListener(this), this, file));
    }

    /**
     * The upload's reply: the new avatar is shown and cached with the user info.
     */
    @Override
    public void onResponse(AvatarBean avatar) {
        if (userInfo == null)
            return;
        userInfo.setAvatar(avatar.getAvatar());
        // The whole user info is serialised again with Gson, so the cached copy carries the new
        // avatar URL for any screen that reloads it.
        SpUtils.saveUserInfo(this, new Gson().toJson(userInfo));
        // The target receives the response listener as well as the view.
        Glide.with(this).load(avatar.getAvatar()).asBitmap().placeholder(R.drawable.ic_personal_icon).centerCrop()
                .into(new PersonInfoEditAvatarTarget(responseListener, avatarView));
    }
}
