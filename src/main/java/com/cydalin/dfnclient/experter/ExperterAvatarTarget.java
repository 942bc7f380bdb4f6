/*
 * Glide bitmap target for one list row's avatar: it wraps the loaded bitmap in a circular
 * RoundedBitmapDrawable and shows it in the holder's avatar view, using the adapter's context for
 * resources.
 */
package com.cydalin.dfnclient.experter;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class ExperterAvatarTarget extends BitmapImageViewTarget {
    final ExperterAdapter adapter;
    final ExperterViewHolder holder;

    ExperterAvatarTarget(ExperterAdapter adapter, ImageView view, ExperterViewHolder holder) {
        super(view);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable drawable =
                RoundedBitmapDrawableFactory.create(adapter.context.getResources(), resource);
        // Circular mode rounds the drawable with a radius of half its shorter side, so a square
        // bitmap shows as a full circle.
        drawable.setCircular(true);
        // Writes to holder.avatar rather than the view passed to super; ExperterAdapter passes
        // holder.avatar for both, so they are the same view.
        holder.avatar.setImageDrawable(drawable);
    }
}
