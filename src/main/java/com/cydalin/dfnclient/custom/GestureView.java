package com.cydalin.dfnclient.custom;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * Overlay service that shows where the expert is touching: a dot at locx, locy, moved by each new
 * gesture message, gone when the service stops.
 */
public class GestureView extends Service {
    private static final int DOT_SIZE = 48;
    private WindowManager windowManager;
    View dot;

    static WindowManager.LayoutParams overlayParams(int width, int height) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.LEFT;
        return params;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.argb(160, 255, 87, 34));
        dot = new View(this);
        dot.setBackground(shape);
        windowManager.addView(dot, overlayParams(DOT_SIZE, DOT_SIZE));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("locx") != null && intent.getStringExtra("locy") != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) dot.getLayoutParams();
            params.x = (int) Float.parseFloat(intent.getStringExtra("locx")) - DOT_SIZE / 2;
            params.y = (int) Float.parseFloat(intent.getStringExtra("locy")) - DOT_SIZE / 2;
            windowManager.updateViewLayout(dot, params);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        onStartCommand(intent, 0, 0);
        return new Binder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(dot);
    }
}
