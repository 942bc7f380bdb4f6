package com.cydalin.dfnclient;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class RoundedAvatarTarget extends BitmapImageViewTarget {
    final MainActivity activity;

    RoundedAvatarTarget(MainActivity activity1, ImageView imageview) {
        super(imageview);
        activity = activity1;
    }

    @Override
    protected void setResource(Bitmap bitmap) {
        RoundedBitmapDrawable roundedbitmapdrawable =
                RoundedBitmapDrawableFactory.create(activity.getResources(), bitmap);
        roundedbitmapdrawable.setCircular(true);
        activity.avatarView.setImageDrawable(roundedbitmapdrawable);
    }
}
