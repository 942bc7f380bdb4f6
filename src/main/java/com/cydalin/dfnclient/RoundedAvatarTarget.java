/*
 * A Glide target that turns the loaded avatar bitmap into a circular drawable and shows it in
 * MainActivity's avatar view. refreshUserInfo uses it on the cached-profile path.
 */
package com.cydalin.dfnclient;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedAvatarTarget extends BitmapImageViewTarget {
    final MainActivity activity;

    RoundedAvatarTarget(MainActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        RoundedBitmapDrawable drawable =
                RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        drawable.setCircular(true);
        // Writes to activity.avatarView, which is the same view refreshUserInfo passes to the
        // constructor.
        activity.avatarView.setImageDrawable(drawable);
    }
}
