/*
 * Glide bitmap target that crops the loaded image to a circle and places it in the profile
 * activity's avatar view, with the same steps as PersonInfoAvatarTarget.
 */
package com.cydalin.dfnclient.personal.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class PersonInfoBitmapTarget extends BitmapImageViewTarget {

    final PersonInfoActivity activity;


    PersonInfoBitmapTarget(final PersonInfoActivity activity, ImageView imageView) {
        super(imageView);
        this.activity = activity;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
        roundedBitmapDrawable.setCircular(true);
        // The image is set on activity.avatarView directly, so the ImageView handed to the
        // constructor serves only as the view Glide targets.
        activity.avatarView.setImageDrawable(roundedBitmapDrawable);
    }
}
