/*
 * Glide bitmap target that turns the loaded bitmap into a circular drawable, built with the
 * activity's resources, and shows it in a given ImageView.
 */
package com.cydalin.dfnclient.experter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class ExperterImageTarget extends BitmapImageViewTarget {
    final ExperterListActivity activity;
    final ImageView imageView;

    ExperterImageTarget(ExperterListActivity activity, ImageView view, ImageView imageView) {
        super(view);
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable drawable =
                RoundedBitmapDrawableFactory.create(activity.context.getResources
                        (), resource);
        drawable.setCircular(true);
        // The result goes to the separate imageView argument, not the view given to super. If a
        // caller passes two different views, Glide tracks the request on one while the image
        // appears in the other.
        imageView.setImageDrawable(drawable);
    }
}
