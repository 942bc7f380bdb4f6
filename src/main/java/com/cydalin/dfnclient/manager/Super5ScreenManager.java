/*
 * Started service that mirrors the device screen into an ImageReader through a MediaProjection.
 * onCreate sizes the capture from the client's screen size and scale factor, creates the reader,
 * obtains a projection from the client's stored grant and creates an auto-mirroring virtual
 * display drawing into the reader. If the display was created, the client's capturer is started;
 * otherwise a connect failure is reported. Frames reach an ImageAvailableListener built on this
 * service. The recording flag is set only after the display exists and is cleared when it is
 * released.
 */
package com.cydalin.dfnclient.manager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.cydalin.dfnclient.ClientApplication;

import java.io.ByteArrayOutputStream;

public class Super5ScreenManager extends Service {
    Handler handler = new Handler();

    ClientApplication app;
    public Super5ScreenManager() {
    }
    @Override
    public void onCreate() {
        app = (ClientApplication) getApplication();
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // initCapture must run first, because createDisplay needs the width, height, density and
        // reader that it sets.
        initCapture();
        startCapture();
        //super5 start, or report that the capture failed
        if (recording)
            app.getClient().getCapturer().start();
        else
            app.sendFailToConnectMessage(false);
        // super.onCreate runs last, after capture setup and the start or failure report.
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending poll callbacks are removed first, then the display is released before the
        // projection it depends on is stopped, and last the reader it drew into is closed.
        handler.removeCallbacks(stopRunnable);
        releaseDisplay();
        stopProjection();
        if (imageReader != null)
            imageReader.close();
    }
    //Is Recording
    boolean recording;
    /**
     * Static, so one value is shared by all instances; initCapture and requestProjection both
     * overwrite it.
     */
    public static MediaProjectionManager projectionManager = null;
    private MediaProjection mediaProjection = null;
    private VirtualDisplay virtualDisplay = null;
    private WindowManager windowManager = null;
    /** 抓取屏幕的尺寸 */
    int width = 0;
    int height = 0;
    /** 获取屏幕内容的抽象类 */
    ImageReader imageReader = null;
    private int densityDpi = 0;
    private void initCapture() {
        projectionManager = (MediaProjectionManager) getApplication().getSystemService(Context
                .MEDIA_PROJECTION_SERVICE);
        // Integer division: 1080 by 1920 with scale factor 2 gives 540 by 960. A scale factor of 0
        // throws ArithmeticException out of onCreate.
        width = app.getClient().getScreenWidth() / app.getClient().getScaleFactorValue();
        height = app.getClient().getScreenHeight() / app.getClient().getScaleFactorValue();
        if (width == 0 || height == 0) {
            // Returning early leaves imageReader null and densityDpi 0; createDisplay then throws,
            // its catch swallows it, recording stays false and onCreate reports the failure.
            return ;
        }
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        densityDpi = dm.densityDpi;
        try {
            // RGBA_8888 frames at the scaled size, with up to 20 images acquired at once.
            imageReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 20);
            // A null handler makes the reader post its callbacks on the calling thread's looper.
            imageReader.setOnImageAvailableListener(new ImageAvailableListener(this), null);
        } catch (Exception e) {
            Log.i("dimensionsx:", String.valueOf(width));
            Log.i("dimensionsy:", String.valueOf(height));
            e.printStackTrace();
        }
    }
    final void onImageReaderReady() {

    }

    public void startCapture()  {
        if (mediaProjection != null) {
            createDisplay();
        } else {
            // Failures inside requestProjection are only printed, leaving mediaProjection null;
            // createDisplay still runs, and its catch absorbs the resulting exception.
            requestProjection();
            createDisplay();
        }
    }
    public void requestProjection() {
        try {
            Intent data = app.getClient().getProjectionIntent();
            int requestCode = app
                    .getClient().getProjectionResultCode();
            projectionManager = app.getClient().getProjectionManager();
            mediaProjection = projectionManager.getMediaProjection(requestCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void createDisplay() {
        try {
            // The reader's surface is the display's output, so each mirrored frame arrives as an
            // Image in imageReader.
            virtualDisplay = mediaProjection.createVirtualDisplay("mirror_remote_control", width, height, densityDpi,
                    DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, imageReader.getSurface(), null, null);
            // Reached only if createVirtualDisplay returned without throwing.
            recording = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void stopProjection() {
        // The null check and reset make repeated calls harmless.
        if (mediaProjection != null) {

            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    private void releaseDisplay() {
        if (virtualDisplay != null) {
            // The flag is cleared before release, and only when a display existed.
            recording = false;
            virtualDisplay.release();
            virtualDisplay = null;
        }
    }
    /**
     * Runs on this service's handler; onDestroy removes its pending posts.
     */
    Runnable stopRunnable = new ScreenPollTask(this);
    final byte[] toPngBytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value 10 here.
        bm.compress(Bitmap.CompressFormat.PNG ,10, baos);
        return baos.toByteArray();
    }
}
