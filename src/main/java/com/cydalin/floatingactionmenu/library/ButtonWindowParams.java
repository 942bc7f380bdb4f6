/*
 * Builds window layout parameters for a square overlay button sized by action_button_size,
 * anchored at the top-left so x and y offsets count from that corner.
 */
package com.cydalin.floatingactionmenu.library;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.cydalin.dfnclient.R;

@SuppressWarnings("deprecation")
public class ButtonWindowParams {

    public static WindowManager.LayoutParams createLayoutParams(Context context) {
        int actionButtonSize = context.getResources().getDimensionPixelSize(R.dimen.action_button_size);
        // FLAG_NOT_FOCUSABLE leaves key input with the windows behind, and FLAG_NOT_TOUCH_MODAL
        // passes touches outside the button to windows below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                actionButtonSize, 
                actionButtonSize, 
                WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.TRANSLUCENT);
        // Replaces the constructor's TRANSLUCENT format with an explicit 8-bit-per-channel RGBA
        // surface.
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }
}
