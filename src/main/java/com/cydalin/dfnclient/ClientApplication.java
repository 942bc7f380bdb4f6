package com.cydalin.dfnclient;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.tencent.qcloud.timchat.utils.Foreground;
import com.cydalin.dfnclient.control.MessageType;
import com.cydalin.dfnclient.control.ScreenCaptureController;
import com.cydalin.dfnlibrary.ActivityTracker;
import com.cydalin.dfnlibrary.AppState;
import com.cydalin.dfnlibrary.DeviceConstants;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

public class ClientApplication extends MultiDexApplication {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static ClientApplication instance;

    private ScreenCaptureController client;
    private AppState dfnManager;
    private ActivityTracker activityTracker;

    private final String tag = "RemoteApplication";
    private Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }


    /**
     * Initializes the manager, the client and the activity tracker.
     */
    public void init(Context context) {
        // Nothing here calls init from onCreate. It must run before getActivities, getClient,
        // getManager or any send method, because they read fields set only here.
        dfnManager = AppState.create(context, readConfigResource());
        client = new ScreenCaptureController(this);
        activityTracker = new ActivityTracker(dfnManager);
        activityTracker.setMainActivity("MainActivity");
        this.registerActivityLifecycleCallbacks(activityTracker);
        Foreground.init(this);

    }

    public List<Activity> getActivities() {
        return activityTracker.activities;
    }

    /**
     * Reads the raw resource in 1024-byte chunks and decodes it with the platform default charset.
     * On any exception it returns "", and AppState.create gets that empty string.
     */
    private String readConfigResource() {
        String contents = "";
        try {
            InputStream inputStream = getResources().openRawResource(R.raw.wssneng_paas_config);

            byte[] buffer = new byte[1024];
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            int available;
            // read may fill less than the buffer, so only the count it returns is written.
            while ((available = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, available);
            }

            outputStream.close();
            inputStream.close();

            return outputStream.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return contents;
    }

    /**
     * Returns the singleton instance of this class.
     *
     * @return ClientApplication
     */
    public static ClientApplication getInstance() {
        return instance;
    }

    public ScreenCaptureController getClient() {
        return client;
    }

    public AppState getManager() {
        return dfnManager;
    }

    public void postToHandler(String str) {
        // The handler is created with the application on the main thread, so the runnable runs
        // there whatever thread calls this.
        handler.post(new ToastRunnable(this, str));
    }

    public void sendFailToConnectMessage(boolean success){
        Message errorMessage = new Message();
        errorMessage.what = MessageType.FailToConnectMokeyAndMinicap.getCode();
        Bundle bd = new Bundle();
        // The "captureScreen" key carries the success flag.
        bd.putBoolean("captureScreen", success);
        errorMessage.setData(bd);
        // wait until the client's UI handler is available
        while(client.getUiHandler()==null){
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        client.getUiHandler().sendMessage(errorMessage);
    }

    public void sendForceScreenCapture(){
        Message errorMessage = new Message();
        errorMessage.what = MessageType.ForceStartSuper5ScreenCapture.getCode();
        Bundle bd = new Bundle();
        // Always true for a forced capture.
        bd.putBoolean("captureScreen", true);
        errorMessage.setData(bd);
        while(client.getUiHandler()==null){
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        client.getUiHandler().sendMessage(errorMessage);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, never on real devices.
        Log.i(tag, "ApplicationTerminate");
        super.onTerminate();
    }

    public void sendTerminalDisconnect() {
        Message errorMessage = new Message();
        errorMessage.what = MessageType.ControlledTerminalDisconnectRemoteHelp.getCode();
        // This does not wait for the UI handler, so the handler must already exist.
        client.getUiHandler().sendMessage(errorMessage);
    }

    public void sendLogMessage(DeviceConstants deviceConstants, String message) {
        dfnManager.getLogger().log(deviceConstants.getCode(), message);
    }

    public void sendLogEntry(DeviceConstants deviceConstants) {
        // The constant's toString serves as the session text.
        sendLogWithSession(deviceConstants, deviceConstants.toString());
    }

    public void sendLogWithSession(DeviceConstants deviceConstants, String session) {
        // Includes the client's device id, so init must have run.
        dfnManager.getLogger().log(client.getDeviceId(), deviceConstants.getCode(), session);
    }
}
