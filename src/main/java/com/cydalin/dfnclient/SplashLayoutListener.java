/*
 * Global layout callback on the splash screen's GIF view.
 */
package com.cydalin.dfnclient;

import android.view.View;
import android.view.ViewTreeObserver;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Waits for the splash image to be laid out once, then lets the splash screen schedule its close.
 */
class SplashLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SplashActivity activity;
    final GifImageView gifImageView;

    SplashLayoutListener(SplashActivity activity, GifImageView gifImageView, View parent, GifDrawable gifDrawable) {
        this.activity = activity;
        this.gifImageView = gifImageView;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first, so later layout passes do not call finishAfterDelay
        // again; without this, every relayout would schedule another close.
        gifImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.finishAfterDelay();
    }
}
