/*
 * Gesture callbacks meant to be fed by a GestureDetector on the About screen; the listener holds
 * that screen so it can close it.
 */
package com.cydalin.dfnclient;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A fling in any direction closes the About screen.
 */
class AboutGestureListener extends GestureDetector.SimpleOnGestureListener {
    final About about;

    AboutGestureListener(About about) {
        this.about = about;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event lets the rest of the gesture, and so the fling, arrive.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The velocities are ignored, so any motion the detector classes as a fling closes the
        // screen, and returning true marks the fling as consumed.
        about.closeWithAnimation();
        return true;
    }
}
