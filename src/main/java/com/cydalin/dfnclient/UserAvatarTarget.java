/*
 * A Glide target used after a fresh user-info response. It crops the avatar bitmap into a circle
 * and sets it on MainActivity's avatar view, which it reaches through the response listener's
 * activity.
 */
package com.cydalin.dfnclient;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class UserAvatarTarget extends BitmapImageViewTarget {
    final UserInfoResponseListener responseListener;

    UserAvatarTarget(UserInfoResponseListener responseListener, ImageView imageView) {
        super(imageView);
        this.responseListener = responseListener;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        RoundedBitmapDrawable drawable =
                RoundedBitmapDrawableFactory.create(responseListener.activity.getResources(), bitmap);
        drawable.setCircular(true);
        // Gives the same result as RoundedAvatarTarget, which serves refreshUserInfo's
        // cached-profile path.
        responseListener.activity.avatarView.setImageDrawable(drawable);
    }
}
