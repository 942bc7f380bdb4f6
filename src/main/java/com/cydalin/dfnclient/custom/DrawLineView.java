/*
 * Service that keeps one full-screen overlay view for as long as it runs and adds one segment to
 * it for each start command. The view is added in onCreate and removed in onDestroy, and every
 * redraw paints all stored segments in red at width 6.
 */
package com.cydalin.dfnclient.custom;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Overlay service that draws the lines the expert draws: each message adds the segment from
 * LASTDOWN to CURRDOWN, and CLEAR wipes them.
 */
public class DrawLineView extends Service {
    private WindowManager windowManager;
    LineCanvas canvas;

    static class LineCanvas extends View {
        /**
         * Each entry is {startX, startY, endX, endY}, the order onDraw reads it in; the list only
         * grows until a CLEAR.
         */
        final List<float[]> segments = new ArrayList<>();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LineCanvas(Context context) {
            super(context);
            paint.setColor(Color.RED);
            paint.setStrokeWidth(6);
        }

        @Override
        protected void onDraw(Canvas c) {
            // Every segment is redrawn on each invalidate, so the cost of a redraw grows with the
            // number of strokes.
            for (float[] s : segments)
                c.drawLine(s[0], s[1], s[2], s[3], paint);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        canvas = new LineCanvas(this);
        // The overlay parameters come from GestureView, and MATCH_PARENT on both sides makes the
        // view cover the whole screen.
        windowManager.addView(canvas, GestureView.overlayParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, with no change and no redraw.
        if (intent != null) {
            if (intent.getBooleanExtra("CLEAR", false)) {
                canvas.segments.clear();
            } else {
                // Example: LASTDOWN (10,20) and CURRDOWN (30,40) add {10,20,30,40}; a missing
                // coordinate reads as 0.
                canvas.segments.add(new float[]{intent.getIntExtra("LASTDOWNX", 0), intent.getIntExtra("LASTDOWNY", 0),
                        intent.getIntExtra("CURRDOWNX", 0), intent.getIntExtra("CURRDOWNY", 0)});
            }
            // invalidate only schedules a redraw, which the view's UI thread carries out.
            canvas.invalidate();
        }
        // If the process is killed, the service is not recreated until it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder that wraps this service.
        return new DrawServiceBinder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(canvas);
    }
}
