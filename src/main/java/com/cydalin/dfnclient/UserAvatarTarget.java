package com.cydalin.dfnclient;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class UserAvatarTarget extends BitmapImageViewTarget {
    final UserInfoResponseListener responseListener;

    UserAvatarTarget(UserInfoResponseListener responselistener1,
                     ImageView imageview) { super(imageview);
        responseListener = responselistener1;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        RoundedBitmapDrawable roundedbitmapdrawable =
                RoundedBitmapDrawableFactory.create(responseListener.activity.getResources(), bitmap);
        roundedbitmapdrawable.setCircular(true);
        responseListener.activity.avatarView.setImageDrawable(roundedbitmapdrawable);
    }
}
