/*
 * Glide target for the avatar loaded by PersonInfoEditResponseListener. The bitmap becomes a
 * circular drawable built with the edit activity's resources and is set on that activity's avatar
 * view.
 */
package com.cydalin.dfnclient.personal.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class PersonInfoEditAvatarTarget  extends BitmapImageViewTarget {

    final PersonInfoEditResponseListener listener;


    PersonInfoEditAvatarTarget(final PersonInfoEditResponseListener listener, ImageView imageView) {
        super(imageView);
        this.listener = listener;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(listener.activity.getResources(), resource);
        roundedBitmapDrawable.setCircular(true);
        // The activity is reached through the listener, so this target needs the listener that
        // created it rather than the activity itself.
        listener.activity.avatarView.setImageDrawable(roundedBitmapDrawable);
    }
}
