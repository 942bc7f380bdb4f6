/*
 * A launch screen that prepares app-wide services and plays a loading animation. onCreate stores
 * itself in a static instance, then initServices derives and saves a device id. It also
 * initialises the shared ClientApplication client, the chat and login libraries and the
 * NetworkStatus service, and sets up analytics. showLoadingGif hands layout handling to
 * SplashLayoutListener. MainActivity.onStart finishes this activity through getInstance, and
 * finishAfterDelay schedules OpenMainActivityRunnable.
 */
package com.cydalin.dfnclient;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import com.tencent.TIMLogLevel;
import com.tencent.qcloud.presentation.business.InitBusiness;
import com.tencent.qcloud.tlslibrary.service.TlsBusiness;
import com.cydalin.dfnclient.control.DeviceUtil;
import com.cydalin.dfnclient.manager.NetworkStatus;
import com.cydalin.utils.AnalyticsTracker;
import com.cydalin.utils.NetworkUtil;
import com.cydalin.utils.SpUtils;

import java.util.UUID;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends Activity {
    String logTag = "SplashActivity";
    /**
     * Static so that MainActivity can reach and finish the live splash screen.
     */
    private static SplashActivity instance;
    private ClientApplication app;

    public static SplashActivity getInstance(){
        return instance;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance=this;


        setContentView(R.layout.act_splash);

        initServices();
        showLoadingGif();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if it still points at this object, so an older splash being
        // destroyed cannot erase a newer one's reference.
        if (instance == this)
            instance = null;
    }

    private void initServices() {

        String cpuAbi = android.os.Build.CPU_ABI;
        Log.i(logTag + "Cpu",cpuAbi);

        // nameUUIDFromBytes yields a name-based MD5 UUID, so the same device id, serial and
        // package name always give the same string across launches. A change in any one part gives
        // a different id.
        String deviceUniId=UUID.nameUUIDFromBytes((NetworkUtil.getDeviceId(this)+","+NetworkUtil.getHardwareSerial(this)+","+this.getPackageName()).getBytes()).toString();
        SpUtils.saveDeviceId(this,deviceUniId);

        Log.i(this.logTag,deviceUniId);

        app = (ClientApplication) getApplication();
        // Unlike MainActivity, this calls init unconditionally before configuring the client's
        // work directory and activity manager.
        app.init(this);
        app.getClient().setWorkDir(getFilesDir());
        app.getClient().setActivityManager((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        DeviceUtil.updateScreenMetrics(this, app);

        InitBusiness.start(this.getApplicationContext(),TIMLogLevel.OFF.ordinal());
        TlsBusiness.init(this.getApplicationContext());
        startService(new Intent(this, NetworkStatus.class));


        // Any exception during analytics setup, including a missing package entry, is ignored so
        // that startup continues.
        try{
            PackageInfo pInfo = app.getApplicationContext().getPackageManager().getPackageInfo(app.getPackageName(), 0);
            AnalyticsTracker.getInstance().init(app.getManager().getUserId(),pInfo.versionName);
            AnalyticsTracker.getInstance().setDeviceId(deviceUniId);
        }
        catch (Exception ex){}
    }

    private void showLoadingGif(){

        GifImageView gifImageView =(GifImageView) findViewById(R.id.splash_gif);
        final View parent = findViewById(R.id.splash_main_layout);

        gifImageView.setImageResource(R.drawable.splash_background);
        // The cast requires the splash_background resource to load as a GifDrawable.
        final GifDrawable gifDrawable = (GifDrawable)gifImageView.getDrawable();

        ViewTreeObserver viewTreeObserver = gifImageView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new SplashLayoutListener(this,gifImageView,parent,gifDrawable));
    }

    final void finishAfterDelay(){
        // Handler() binds to the calling thread's looper, and OpenMainActivityRunnable runs there
        // 10 000 ms later.
        new Handler().postDelayed(new OpenMainActivityRunnable(this), 10000);
    }


}
