/*
 * Holds the shared state of a screen-sharing session: it builds the minicap reader, monkey and
 * touch managers, image sender and gesture helper at construction, and keeps screen size,
 * rotation, quirk mode, session flags and handlers that other components set and read through its
 * accessors. Construction registers an ActionModule on the application's connection, so the
 * application's manager and connection must already exist. Screen height selects the scale and
 * bitrate tiers, while width, height, the fixed scale factor, the auto-rotate flag and quirk mode
 * together form the minicap command line. Switching auto rotation in QuirksTwo restarts a
 * connected minicap reader.
 */
package com.cydalin.dfnclient.control;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Handler;

import com.stericson.RootTools.RootTools;
import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.module.ActionModule;
import com.cydalin.dfnclient.custom.ControlBinder;
import com.cydalin.dfnclient.custom.DrawServiceBinder;
import com.cydalin.dfnclient.custom.ScreenRotation;
import com.cydalin.dfnclient.manager.AppHolder;
import com.cydalin.dfnclient.manager.AudioStreamer;
import com.cydalin.dfnclient.manager.MinicapReader;
import com.cydalin.dfnclient.manager.MonkeyController;
import com.cydalin.dfnclient.manager.QuirkMode;
import com.cydalin.dfnclient.manager.SendImageThread;
import com.cydalin.dfnclient.manager.TimestampedBytes;
import com.cydalin.dfnclient.manager.TouchManager;
import com.cydalin.dfnlibrary.DeviceConstants;
import com.cydalin.dfnlibrary.MessageCache;

import java.io.File;
import java.io.OutputStream;
import java.util.LinkedList;
import java.util.Queue;

public class ScreenCaptureController {

    /**
     * Set to 4 here and used only by getMinicapCommand as the divisor for the projected size;
     * getScaleFactorValue computes its own separate value.
     */
    private int scaleFactor = 4;
    private OutputStream outputStream;
    private OutputStream rawOutputStream;
    private DrawServiceBinder drawServiceBinder;
    private Intent projectionIntent = null;
    private MediaProjectionManager projectionManager = null;
    private int projectionResultCode = 0;
    private File workDir;
    private String deviceId;
    private int screenWidth;
    private int screenHeight;
    /**
     * Arguments in order are real width, real height, projected width and projected height; the
     * trailing /0 is the orientation given to minicap.
     */
    private String minicapCommandFormat = "LD_LIBRARY_PATH=/data/local/tmp /data/local/tmp/minicap -P %1$dx%2$d@%3$dx%4$d/0";
    private Queue<TimestampedBytes> pendingCommands = new LinkedList<>();
    private MessageCache messageCache = new MessageCache(false);

    private MonkeyController inputManager;
    private TouchManager shellManager;
    private ActivityManager activityManager;
    private Handler controlHandler;
    private SendImageThread capturer;
    private Activity activity;
    private AppHolder gestureHelper;

    /**
     * The constructor calls this once; each further call passes another new ActionModule bound to
     * this controller to registerModule.
     */
    public void registerCallback() {
        application.getManager().getConnection().registerModule(new ActionModule(application, this));
    }

    private ClientApplication application;

    public boolean isStopRequested() {
        return stopRequested;
    }

    public void setStopRequested(boolean stopRequested) {
        this.stopRequested = stopRequested;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Delegates to DeviceUtil with the application as context, so the wlan0 file is tried before
     * WifiManager.
     */
    public String getWifiMacAddress() {
        return DeviceUtil.getWifiMacAddress(application);
    }

    /**
     * Looks the host up on the current connection at every call instead of caching it.
     */
    public String getRemoteHost() {
        return application.getManager().getConnection().getRemoteHost();
    }

    /**
     * Starts true, so getMinicapCommand keeps width before height until auto rotation is turned
     * off in QuirksTwo.
     */
    private boolean autoRotate = true;
    private ScreenRotation screenRotation = ScreenRotation.SCREEN_ROTATION_0;
    /**
     * Under the default QuirksOne, setAutoRotate never restarts minicap and the command dimensions
     * are never swapped.
     */
    private QuirkMode quirksMode = QuirkMode.QuirksOne;
    private boolean mirroring;
    private MinicapReader minicapThread;
    private Handler serviceHandler;
    private Handler uiHandler;
    private boolean started = false;
    private boolean stopRequested = false;
    private boolean ready;
    private ControlBinder controlBinder;
    private boolean debugMode;
    private AudioStreamer eventListener;
    private AudioStreamer secondaryListener;
    private boolean paused;

    /**
     * The helpers are built first and registerCallback runs last, once the application field it
     * reads has been assigned.
     */
    public ScreenCaptureController(ClientApplication application) {
        this.application = application;
        minicapThread = new MinicapReader(application);
        inputManager = new MonkeyController(application);
        shellManager = new TouchManager(application);
        capturer = new SendImageThread(application);
        gestureHelper = new AppHolder(application);
        registerCallback();
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public ControlBinder getControlBinder() {
        return controlBinder;
    }

    public void setControlBinder(ControlBinder controlBinder) {
        this.controlBinder = controlBinder;
    }


    public DrawServiceBinder getDrawServiceBinder() {
        return drawServiceBinder;
    }

    public void setDrawServiceBinder(DrawServiceBinder drawServiceBinder) {
        this.drawServiceBinder = drawServiceBinder;
    }

    public void setControlHandler(Handler controlHandler) {
        this.controlHandler = controlHandler;
    }

    public Handler getControlHandler() {
        return controlHandler;
    }

    /**
     * Height tiers: below 1280 gives 1, 1280 to 1920 gives 2, above 1920 gives 4; e.g. 2340 gives
     * 4, and a height still 0 gives 1. The local variable shadows the field of the same name.
     */
    public int getScaleFactorValue() {
        int scaleFactor = 1;
        if (getScreenHeight() >= 1280) {
            if (getScreenHeight() == 1280) {
                scaleFactor = 2;
            } else if (getScreenHeight() > 1280 && getScreenHeight() <= 1920) {
                scaleFactor = 2;
            } else if (getScreenHeight() > 1920) {
                scaleFactor = 4;
            }
        }
        return scaleFactor;
    }


    /**
     * Height tiers: up to 1280 gives 10, 1281 to 1920 gives 20, above 1920 gives 80; e.g. 1920
     * gives 20 and 2400 gives 80.
     */
    public int getBitrateLimit() {
        int bitrateLimit = 10;
        if (getScreenHeight() > 1280) {
            if (getScreenHeight() <= 1920 && getScreenHeight() > 1280) {
                bitrateLimit = 20;

            } else if (getScreenHeight() > 1920) {
                bitrateLimit = 80;
            }
        }
        return bitrateLimit;
    }

    public QuirkMode getQuirksMode() {
        return quirksMode;
    }

    public void setQuirksMode(QuirkMode quirksMode) {
        this.quirksMode = quirksMode;
    }

    public ScreenRotation getScreenRotation() {
        return screenRotation;
    }

    public void setScreenRotation(ScreenRotation screenRotation) {
        this.screenRotation = screenRotation;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    /**
     * The minicap reader is stopped and replaced by a new started one only when the mode is
     * QuirksTwo and the current reader reports it is connected; in any other case it is left as it
     * is.
     */
    public void setAutoRotate(boolean autoRotate) {
        this.autoRotate = autoRotate;
        if (quirksMode == QuirkMode.QuirksTwo && minicapThread.isConnected()) {
            // The old reader is stopped before the field is overwritten, because once it is
            // replaced this class holds no reference through which to stop it.
            minicapThread.stopReading();
            minicapThread = new MinicapReader(application);
            minicapThread.start();
        }
        // The new setting is sent to the session log only after a device ID has been set.
        if (null != getDeviceId())
            application.sendLogWithSession(DeviceConstants.SendScreenRotation, String.valueOf(autoRotate));
    }

    public boolean isMirroring() {
        return mirroring;
    }

    public void setMirroring(boolean mirroring) {
        this.mirroring = mirroring;
    }

    public MonkeyController getTouchManager() {
        return inputManager;
    }

    public TouchManager getShellManager() {
        return shellManager;
    }

    public MinicapReader getMinicapThread() {
        return minicapThread;
    }

    public void setMinicapThread(MinicapReader minicapThread) {
        this.minicapThread = minicapThread;
    }

    public void setActivityManager(ActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public File getWorkDir() {
        return workDir;
    }

    public void setWorkDir(File workDir) {
        this.workDir = workDir;
    }

    public Handler getServiceHandler() {
        return serviceHandler;
    }


    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Handler getUiHandler() {
        return uiHandler;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public MessageCache getMessageCache() {
        return messageCache;
    }

    public Queue<TimestampedBytes> getPendingCommands() {
        return pendingCommands;
    }

    /**
     * Swaps in a new list instead of clearing, so a queue already returned by getPendingCommands
     * keeps its items.
     */
    public void clearPendingCommands() {
        pendingCommands = new LinkedList<>();
    }

    public SendImageThread getCapturer() {
        return capturer;
    }

    public void setCapturer(SendImageThread capturer) {
        this.capturer = capturer;
    }


    /**
     * The second check runs only when RootTools finds no root; an exception from either check
     * gives false instead of propagating.
     */
    public boolean hasRootAccess() {

        try {
            return RootTools.isRootAvailable() || eu.chainfire.libsuperuser.e.a();
        } catch (Exception e) {
            return false;
        }

    }


    /**
     * Example: 1080x1920 with auto rotation on gives "-P 1080x1920@270x480/0", and in QuirksTwo
     * with it off gives "-P 1920x1080@480x270/0". Integer division truncates, so a width of 1078
     * projects to 269.
     */
    public String getMinicapCommand() {
        String commandFormat;
        // Width and height are swapped when auto rotation is off in QuirksTwo mode
        if (autoRotate || quirksMode != QuirkMode.QuirksTwo) {
            commandFormat = String.format(minicapCommandFormat, getScreenWidth(), getScreenHeight(), getScreenWidth() / scaleFactor, getScreenHeight() / scaleFactor);
        } else {
            commandFormat = String.format(minicapCommandFormat, getScreenHeight(), getScreenWidth(), getScreenHeight() / scaleFactor, getScreenWidth() / scaleFactor);
        }
        return commandFormat;
    }


    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public OutputStream getRawOutputStream() {
        return rawOutputStream;
    }

    public void setRawOutputStream(OutputStream rawOutputStream) {
        this.rawOutputStream = rawOutputStream;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public Intent getProjectionIntent() {
        return projectionIntent;
    }

    public MediaProjectionManager getProjectionManager() {
        return projectionManager;
    }

    /**
     * Stays 0, and the projection intent and manager stay null, until the setters below are
     * called.
     */
    public int getProjectionResultCode() {
        return projectionResultCode;
    }

    public void setProjectionIntent(Intent projectionIntent) {
        this.projectionIntent = projectionIntent;
    }

    public void setProjectionManager(MediaProjectionManager projectionManager) {
        this.projectionManager = projectionManager;
    }

    public void setProjectionResultCode(int projectionResultCode) {
        this.projectionResultCode = projectionResultCode;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }


    public AudioStreamer getEventListener() {
        return eventListener;
    }

    public void setEventListener(AudioStreamer eventListener) {
        this.eventListener = eventListener;
    }

    public void setSecondaryListener(AudioStreamer secondaryListener) {
        this.secondaryListener = secondaryListener;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
    /**
     * Session fields default to null or false until their setters are called.
     */
    private String targetId;
    private boolean projectionSupported;
    private boolean expertMode;
    private boolean gestureActive;
    private boolean drawLineActive;
    private String userName;

    /**
     * The expert this device is answering or streaming to.
     */
    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public boolean isProjectionSupported() {
        return projectionSupported;
    }

    public void setProjectionSupported(boolean projectionSupported) {
        this.projectionSupported = projectionSupported;
    }

    /**
     * True once the relay has given this device its number, so that experts can reach it.
     */
    public boolean isExpertMode() {
        return expertMode;
    }

    public void setExpertMode(boolean expertMode) {
        this.expertMode = expertMode;
    }

    public boolean isGestureActive() {
        return gestureActive;
    }

    public void setGestureActive(boolean gestureActive) {
        this.gestureActive = gestureActive;
    }

    public boolean isDrawLineActive() {
        return drawLineActive;
    }

    public void setDrawLineActive(boolean drawLineActive) {
        this.drawLineActive = drawLineActive;
    }

    /**
     * The device's number on the relay: the ID the Help tab shows and sends.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * The stream is published under the device's number.
     */
    public String getStreamName() {
        // Returns the same field as getUserName, so it is null until setUserName is called.
        return userName;
    }
}
