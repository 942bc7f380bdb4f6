package com.cydalin.dfnclient.custom;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A one-pixel-wide, full-height overlay that stays over other apps, so that the app keeps its
 * overlay window while the owner types elsewhere during remote control.
 */
public class FloatKeyboardMonitor extends View {
    final Application app;

    public FloatKeyboardMonitor(Context context, Application app) {
        super(context);
        this.app = app;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = GestureView.overlayParams(1, WindowManager.LayoutParams.MATCH_PARENT);
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        windowManager.addView(this, params);
    }
}
