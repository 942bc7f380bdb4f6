/*
 * Runs the device side of a remote-assistance session: messages from the client reach this
 * fragment through messageHandler, an incoming control request opens a confirmation activity, and
 * a confirmation leads to a screen-capture permission request and then to the screen,
 * exit-control, gesture and draw-line services being bound and started. The usual order is
 * handleControlRequest, then the onConfirm or onCancel callback, then tryStartControl and
 * requestProjectionPermission, then onActivityResult and finally startRemoteControl. stopControl
 * and stopAllServices undo all of that. The flags controlling, confirmShowing,
 * requestingProjection and suppressed, plus one bound flag per service, are shared by these
 * methods and must change together with each bind or unbind. A timer handles requests that nobody
 * answers, and onStop and onStart swap a notification service in and out.
 */
package com.cydalin.dfnclient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qcloud.tlslibrary.helper.Util;
import com.cydalin.dfnclient.control.DeviceUtil;
import com.cydalin.dfnclient.custom.AssistanceConfirmActivity;
import com.cydalin.dfnclient.custom.ConfirmCallback;
import com.cydalin.dfnclient.custom.DrawLineView;
import com.cydalin.dfnclient.custom.ExitControlled;
import com.cydalin.dfnclient.custom.FloatKeyboardMonitor;
import com.cydalin.dfnclient.custom.GestureView;
import com.cydalin.dfnclient.custom.HideNotifyBinder;
import com.cydalin.dfnclient.custom.HideNotifySevice;
import com.cydalin.dfnclient.custom.ToastUtil;
import com.cydalin.dfnclient.manager.MinicapReader;
import com.cydalin.dfnclient.manager.ScreenBinder;
import com.cydalin.dfnclient.manager.WowzaLSRSuper5ScreenManager;
import com.cydalin.dfnlibrary.AppState;
import com.cydalin.dfnlibrary.DeviceConstants;
import com.cydalin.utils.SpUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements ConfirmCallback so that, once it is registered through
 * AssistanceConfirmActivity.setCallback, the confirmation activity can call back onConfirm or
 * onCancel with the requesting user's id.
 */
public class IdentityFragment extends Fragment implements ConfirmCallback {

    private final String logTag= "IdentityFragment";
    ClientApplication app;
    /**
     * Marks the screen-capture result in onActivityResult. It must stay different from
     * overlayRequestCode and from the code 1 used to launch the confirmation activity.
     */
    final private int requestCode = 122;
    TextView idText;
    private MsgReceiver msgReceiver;
    /**
     * Holds the last response chosen for the remote side together with responseMessage.
     * startRemoteControl sends it, and onSaveInstanceState keeps its code across recreation.
     */
    private DeviceConstants responseCode;
    private String responseMessage;
    private Date controlStartTime;
    public boolean isControlling() {
        return controlling;
    }

    /**
     * Is true from startRemoteControl until stopControl. It stops a second start and tells the
     * disconnect paths whether there are services to tear down.
     */
    boolean controlling;
    private ControlState controlState = ControlState.None;
    /**
     * Is set by dismissAssistance and cleared by each new handleControlRequest. While it is true,
     * startRemoteControl does nothing, so a capture grant that arrives after a cancel or
     * disconnect starts no session.
     */
    private boolean suppressed = false;

    View footerView;

    private final int overlayRequestCode = 1234;

    ScreenBinder screenBinder;
    boolean requestAudio = false;

    private boolean notifyServiceBound=false;
    HideNotifyBinder hideNotifyBinder;

    /**
     * Is true while the confirmation activity is open. It stops repeated requests from opening a
     * second one, and onActivityResult ignores capture results while it is set.
     */
    boolean confirmShowing = false;

    /**
     * Is 120000 ms, which is two minutes, and startRequestTimeout uses it as both the first delay
     * and the period.
     */
    private final int timeoutMillis = 120000;
    /**
     * A cancelled Timer cannot schedule again, so startRequestTimeout always replaces this one
     * rather than reusing it.
     */
    Timer timer = new Timer();
    private TimerTask timerTask;
    int timeoutWhat = 1;

    /**
     * Is true from the launch of the screen-capture intent until its result arrives or the
     * fragment stops. onActivityResult handles a capture result only while it is set.
     */
    private boolean requestingProjection=false;
    /**
     * Takes a snapshot of expert mode when the view is created and decides which parts of the
     * layout are shown.
     */
    boolean hasAccess = true;

    AlertDialog dialog;
    ServiceConnection hideNotifyConnection = new HideNotifyServiceConnection(this);

    public IdentityFragment() {
        super();
    }


    /**
     * onCreateView installs this as the client's UI handler, so messages from the client reach
     * this fragment through it.
     */
    public Handler messageHandler = new IdentityHandler(this);
    /**
     * Expects "remotememberid" in the form "name#id": "Ann#u1" splits into userName "Ann" and
     * userId "u1". A value with no '#' or with more than one is ignored without a message. The
     * literal text "null" only raises a toast.
     */
    void handleAddFriend(Message m) {
        String s = m.getData().getString("remotememberid");
        if(!s.equals("null")){
            String[] arr = s.split("#");
            if(arr.length == 2){
                String userId = arr[1];
                String userName = arr[0];
                String succMessage = getString(R.string.add_friend_success);
                Util.addFriend(userId, remoteName, new AddFriendCallback(this, userId, succMessage));
            }
        }else{
            ToastUtil.show(getContext(), "the remotememberid is:"+s , Toast.LENGTH_SHORT);
        }

    }

    private boolean gestureBound = false;

    /**
     * While gestures are active, each message binds and starts GestureView again, with the touch
     * coordinates passed as string extras. The startService call keeps the service running after
     * an unbind until stopService. When gestures are inactive, only a message that carries the
     * Clear flag tears it down.
     */
    void handleGestureMessage(Message msg) {
        if(app.getClient().isGestureActive()){
            Intent gesturecanvas = new Intent(getContext(), GestureView.class);
            gesturecanvas.putExtra("operation", 100);
            gesturecanvas.putExtra("locx", msg.getData().getString("locx"));
            gesturecanvas.putExtra("locy", msg.getData().getString("locy"));
            gesturecanvas.putExtra("DownX", msg.getData().getString("DownX"));
            gesturecanvas.putExtra("DownY", msg.getData().getString("DownY"));
            gestureBound = getActivity().bindService(gesturecanvas, gestureConnection, Context.BIND_AUTO_CREATE);
            getActivity().startService(gesturecanvas);
        }else if(!app.getClient().isGestureActive() && msg.getData().getBoolean("Clear")){
            if(gestureBound){
                unbindGestureService();
            }
        }

    }

    ServiceConnection gestureConnection = new GestureServiceConnection(this);
    /**
     * stopService runs even when nothing is bound, so a service that was only started also stops.
     * The flag is checked first because unbindService throws IllegalArgumentException for a
     * connection that is not bound.
     */
    private void unbindGestureService() {
        Intent gesturecanvas = new Intent(getActivity().getApplicationContext(), GestureView.class);
        if(gestureBound){
            getActivity().unbindService(gestureConnection);
            gestureBound = false;
        }
        getActivity().stopService(gesturecanvas);
    }

    private boolean drawLineBound = false;

    ServiceConnection drawLineConnection = new DrawLineServiceConnection(this);

    /**
     * Shifts the remote Y coordinates by a status-bar offset measured from this window before
     * passing them to DrawLineView. X values pass through unchanged.
     */
    void handleDrawLineMessage(Message msg) {
        if(app.getClient().isDrawLineActive()){
            Rect frame = new Rect();
            int statusBarHeight = 0;
            getActivity().getWindow().findViewById(android.R.id.content).getDrawingRect(frame);
            // When the content view fills the full screen height, the decor view's visible frame
            // is measured instead, so that a bar at the top can be detected.
            if(app.getClient().getScreenHeight() == frame.bottom ){
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            }
            // If the frame stops short of the screen, half the gap is used: a 1920 screen with
            // frame.bottom 1776 gives (1920-1776)/2 = 72. Otherwise the frame's top edge is the
            // offset.
            if(frame.bottom!=app.getClient().getScreenHeight()){
                statusBarHeight = (app.getClient().getScreenHeight()-frame.bottom)/2 ;
            }else{
                statusBarHeight = frame.top;
            }
            Intent intent = new Intent(getContext(), DrawLineView.class);
            intent.putExtra("operation", 100);
            intent.putExtra("LASTDOWNX", msg.getData().getInt("LASTDOWNX"));
            intent.putExtra("LASTDOWNY", msg.getData().getInt("LASTDOWNY") - statusBarHeight);
            intent.putExtra("CURRDOWNX", msg.getData().getInt("CURRDOWNX"));
            intent.putExtra("CURRDOWNY", msg.getData().getInt("CURRDOWNY") - statusBarHeight);
            intent.putExtra("CLEAR", msg.getData().getBoolean("CLEAR"));
            // Every draw message binds again, and the flag records only the latest bindService
            // result.
            drawLineBound = getActivity().bindService(intent, drawLineConnection, Context.BIND_AUTO_CREATE);
            getActivity().startService(intent);
        }else if(!app.getClient().isDrawLineActive() && drawLineBound && msg.getData().getBoolean("CLEAR")){
            unbindDrawLineService();
        }
    }

    private void unbindDrawLineService() {
        Intent intent = new Intent(getActivity().getApplicationContext(), DrawLineView.class);
        getActivity().stopService(intent);
        if(drawLineBound){
            getActivity().unbindService(drawLineConnection);
            drawLineBound = false;
        }
    }

    /**
     * Handles an end of session that came from the remote side, so no disconnect is sent back,
     * unlike handleCancel.
     */
    final void handleDisconnect() {
        ToastUtil.show(getContext(),
                getString(R.string.expert_has_disconnect), Toast.LENGTH_LONG);
        if (controlling) {
            stopControl();
        }
        dismissAssistance();
    }

    /**
     * Resets only local state and services and tells the remote side nothing. Callers that end a
     * session from this device call sendDisconnect first.
     */
    final void stopControl() {

        controlling = false;
        controlState = ControlState.None;
        stopAllServices();
    }

    /**
     * Cancels the request timeout, sets suppressed so that a pending capture grant cannot start
     * control, and closes the confirmation activity through its static instance if one is open.
     */
    final void dismissAssistance() {
       cancelTimers();

        suppressed = true;

        if (AssistanceConfirmActivity.getInstance() != null) {
            AssistanceConfirmActivity.getInstance().finish();
        }
    }

    /**
     * Dismisses first, so no new session can begin, and only then sends the disconnect and stops
     * the current one.
     */
    final void handleCancel(){
        dismissAssistance();
        if (controlling) {
            sendDisconnect();
            stopControl();
        }
    }
    /**
     * Each service is unbound only when its flag says it is bound, and stopped in any case. The
     * gesture and draw-line helpers follow the same rule.
     */
    private void stopAllServices() {
        if(screenBound){
            Intent task = new Intent(getActivity().getApplicationContext(),
                    WowzaLSRSuper5ScreenManager.class);
            getActivity().unbindService(screenConnection);
            getActivity().stopService(task);
            screenBound = false;
        }
        unbindGestureService();

        Intent exitService = new Intent(getActivity().getApplicationContext(), ExitControlled.class);
        getActivity().stopService(exitService);
        if(exitControlBound){
            getActivity().unbindService(exitConnection);
            exitControlBound = false;
        }

        unbindDrawLineService();

        // Clearing the stored code and intent to 0 and null makes the next
        // requestProjectionPermission ask the user again.
        app.getClient().setProjectionResultCode(0);
        app.getClient().setProjectionIntent(null);

        AppState.active = false;
        AppState.setStatus(0);
    }

    /**
     * Stops the capturer, puts a new MinicapReader in its place, restarts the touch manager and
     * logs the active disconnect. It changes no local session flags, so stopControl is still
     * needed.
     */
    final void sendDisconnect() {
        ToastUtil.show(getActivity(),
                getString(R.string.send_disconnect_remote_help), Toast.LENGTH_SHORT);

        app.getClient().getCapturer().stop();
        app.getClient().setMinicapThread(new MinicapReader(app));
        app.getClient().getTouchManager().start();

        app.sendLogEntry(DeviceConstants.ActiveDisconnectRemoteHelp);
    }

    /**
     * Returns true only when a stored capture grant already exists and control started at once.
     * With false, the permission request is under way and control starts later in
     * onActivityResult.
     */
    final boolean tryStartControl() {

        requestAudio = false;
        if (requestProjectionPermission()) {
            startRemoteControl();
            return true;
        }
        return false;
    }

    /**
     * A grant counts as usable only when both the stored intent and a non-zero result code are
     * present. Below Lollipop nothing is requested and false is returned, so control never starts
     * there.
     */
    private boolean requestProjectionPermission() {
        //Retrieve the projection result data from the app.
        int resultCode = app.getClient().getProjectionResultCode();
        Intent resultData = app.getClient().getProjectionIntent();
        MediaProjectionManager projectionManager = app.getClient().getProjectionManager();

        //Perform app state checks.
        if (resultData == null || resultCode == 0) {
            //If projection permission has not been granted, ask for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                controlState = ControlState.RequestSystemRecord;
                // Finishes every activity listed by app.getActivities() before the system capture
                // dialog is launched.
                for (Activity activityToClose : app.getActivities()) {
                    activityToClose.finish();
                }
                Intent intent = projectionManager.createScreenCaptureIntent();
                startActivityForResult(intent, requestCode);
                requestingProjection = true;
            }
            return false;
        }
        return true;
    }

    /**
     * Handles additional actions that should be performed when the main activity
     * hands an intent result back to this fragment.
     *
     * @param requestCode Code identifying the type of intent requested
     * @param resultCode  Code returned in the result
     * @param data        Projection intent returned as part of the result
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Capture results are used only while a request is pending and the confirmation activity
        // is closed. Any other result with this code is dropped.
        if (requestCode == this.requestCode) {
            if(requestingProjection && !confirmShowing)
            {  switch (resultCode) {
                    case Activity.RESULT_OK: {
                        //If the projection result, if present, is useable, proceed.
                        if (data != null && resultCode != 0) {
                            // Stores the grant in the client so that later sessions can skip the
                            // dialog until stopAllServices clears it.
                            app.getClient().setProjectionResultCode(resultCode);
                            app.getClient().setProjectionIntent(data);
                            startRemoteControl();
                        }
                        break;
                    }
                    // Any result other than RESULT_OK is logged as a refusal of the assistance
                    // request.
                    default:
                    {
                        if(requestingProjection)
                        {
                            app.sendLogEntry(DeviceConstants.ResponseRefuseActiveHelp);

                        }
                        break;
                    }
                }
                // Is cleared for both outcomes, so a repeated result is ignored.
                requestingProjection=false;
            }
        }
        // Only checkOverlayPermission sends this code. If the permission is granted the floating
        // keyboard is shown, and otherwise a toast explains that input alerts are unavailable.
        if(requestCode == overlayRequestCode){
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(Settings.canDrawOverlays(getActivity())){
                showFloatKeyboard();
            }else {
                ToastUtil.show(getActivity()
                        , "sorry,we can't notify you input while in remote control", Toast.LENGTH_LONG);
            }
          }
        }
    }

    /**
     * The stored response, which is the confirmation set in onConfirm, reaches the target only
     * here, once capture can start. The screen manager is bound and started, the exit control is
     * shown, and the start time is recorded.
     */
    private void startRemoteControl() {
        if (!suppressed && !controlling) {
            controlling = true;
            app.getManager().getSessionManager().sendResponse(app.getClient().getTargetId(),
                    responseCode.getCode(), responseMessage);

            Intent startServiceIntent =
                    new Intent(getActivity(), WowzaLSRSuper5ScreenManager.class);

            // The bindService result becomes screenBound, which later decides whether
            // stopAllServices unbinds.
            screenBound = getActivity().bindService(startServiceIntent,
                    screenConnection, Context.BIND_AUTO_CREATE);
            //Start the service.
            getActivity().startService(startServiceIntent);
            bindExitControl();
            controlState = ControlState.Controling;
            controlStartTime = new Date(System.currentTimeMillis());
            app.sendLogMessage(DeviceConstants.GetRemoteMemberID, app.getClient().getTargetId());

        }
    }

    /**
     * Also clears confirmShowing, because every caller ends the confirmation phase.
     */
    private void cancelTimers() {
        if (timer != null) {
            timer.cancel();
        }
        if(timerTask != null){
            timerTask.cancel();
        }
        confirmShowing = false;
    }

    /**
     * Sends a refusal with the message "Cancel" to the given user. It leaves any running session
     * as it is.
     */
    @Override
    public void onCancel(String userId) {
        cancelTimers();
        responseCode = DeviceConstants.ResponseRefuseActiveHelp;
        responseMessage = "Cancel";
        app.getManager().getSessionManager().sendResponse(userId, responseCode.getCode(), responseMessage);
    }

    @Override
    public void onConfirm(String userId) {
        cancelTimers();

        responseCode = DeviceConstants.ResponseConfirmActiveHelp;
        responseMessage = "Confirm";
        app.getClient().setTargetId(userId);

        resumeControl();

        if (app.getClient().getScreenHeight() == 0 || app.getClient().getScreenWidth() == 0) {
            DeviceUtil.updateScreenMetrics(app.getClient().getActivity(), app);
        }
        String resolution = String.valueOf(app.getClient().getScreenWidth()) + "x" +
                String.valueOf(app.getClient().getScreenHeight());
        app.sendLogWithSession(DeviceConstants.DeviceResolution, resolution);
        app.sendLogWithSession(DeviceConstants.RemoteMemberID, SpUtils.getMemberId(getContext()));
    }


    @Override
    public void onStop() {
        Log.i(logTag, "indentityfragmen stop");
        // A capture request still pending when the fragment stops is logged as refused, and its
        // flag is cleared, so a result that comes later is ignored by onActivityResult.
        if(requestingProjection){
            requestingProjection = false;
            app.sendLogEntry(DeviceConstants.ResponseRefuseActiveHelp);
        }
        super.onStop();
        // The flag lets the notification service bind only once per stop. onStart unbinds it, so
        // it lives only while the fragment is stopped.
        if(!notifyServiceBound){
            Intent startServiceIntent =
                    new Intent(getContext(), HideNotifySevice.class);
            notifyServiceBound = getActivity().bindService(startServiceIntent,
                    hideNotifyConnection, Context.BIND_AUTO_CREATE);
            getActivity().startService(startServiceIntent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(logTag, "indentityfragmen start");
        unbindNotifyService();
    }

    private void unbindNotifyService() {
        if(notifyServiceBound){
            Intent startServiceIntent =
                    new Intent(getContext(), HideNotifySevice.class);
            getActivity().unbindService(hideNotifyConnection);
            getActivity().stopService(startServiceIntent);
            notifyServiceBound = false;
        }
    }

    /**
     * Launches the activity that will respond to incoming device control requests.
     */
    final void handleControlRequest(Message msg) {
        Log.i(logTag,"InquiredControlFromOtherClient");
        try {
            suppressed = false;
            remoteName = "Expert";
            remoteUserId = msg.getData().getString("remoteuserid");
            String remoteAvatar="",remoteNickName="";
            String s = msg.getData().getString("remoteusername");
            String[] arr = s.split("#");
            if(arr.length>0){
                remoteNickName= arr[0];
                remoteName = remoteNickName;//show to the user
                if(arr.length>1){
                    remoteAvatar= arr[1];
                }
            }

            notifyControlRequest(remoteName);

            // When expert mode is on and no session is running, the user is asked to confirm
            // unless a capture request is already pending. Otherwise an immediate refusal is sent
            // that gives the reason.
            if (app.getClient().isExpertMode() && !controlling) {
                controlState = ControlState.RequestControl;
                if (!requestingProjection) {
                    if (!confirmShowing) {
                        Intent startActivityIntent =
                                new Intent(getActivity(), AssistanceConfirmActivity.class);
                        startActivityIntent.putExtra("RequestUserId", remoteUserId);
                        startActivityIntent.putExtra("RequestAvatar", remoteAvatar);
                        startActivityIntent.putExtra("RequestNickName", remoteName);
                        startActivityForResult(startActivityIntent,1);
                        confirmShowing = true;
                        AssistanceConfirmActivity.setCallback(this);
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Runs on every accepted request, even when the confirmation is already open,
                    // so the two-minute window starts again.
                    startRequestTimeout();
                }
            } else {
                // If expert mode is off, the reply is "not supported". If expert mode is on and a
                // session is running, the reply is "already in help".
                if (!app.getClient().isExpertMode()) {
                    responseCode = DeviceConstants.ResponseNotSupportActiveHelp;
                    responseMessage = "NotSupp ort";
                } else if (controlling) {
                    responseCode = DeviceConstants.ResponseInActiveHelp;
                    responseMessage = "ResponseInActiveHelp";
                }
                app.getManager().getSessionManager().
                        sendResponse(remoteUserId, responseCode.getCode(), responseMessage);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Replaces any running timeout with a daemon Timer, which does not keep the JVM alive. Because
     * the period equals the delay, the task runs again every two minutes until cancelTimers.
     */
    private void startRequestTimeout() {
        if (timer != null) {
            timer.cancel();
        }
        if(timerTask != null){
            timerTask.cancel();
        }
        timer = new Timer(true);
        timerTask = new RequestTimeoutTask(this);
        timer.schedule(timerTask, timeoutMillis, timeoutMillis);
    }



    @Override
    public void onPause() {
        super.onPause();
        Log.i(logTag, "onPause");
    }

    private String remoteName = "Expert";
    private String remoteUserId = "";
    /**
     * Acts only while MainActivity is stopped. With the notification binder connected, it lifts
     * the keyguard, wakes the screen, opens the main activity through the binder and plays the
     * default notification tone. Without the binder, it posts a notification instead.
     */
    private void notifyControlRequest(String remoteName) {
        if(MainActivity.isStopped){
            if(hideNotifyBinder != null){
                KeyguardManager km= (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
                KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
                //解锁
                kl.disableKeyguard();
                PowerManager pm = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright");
                wl.acquire();
                //释放
                wl.release();
                hideNotifyBinder.openMainActivity();

                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getContext(), notification);
                r.play();
                return;
            }
            NotificationManager manager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            Notification n = new Notification();
            n.icon = R.drawable.ic_audio_vol;
            n.tickerText =  remoteName+" want to control your device";
            n.when = System.currentTimeMillis();
            n.flags = Notification.FLAG_AUTO_CANCEL;

            RemoteViews view = new RemoteViews(getActivity().getPackageName(), R.layout.incoming_control_request);
            view.setTextViewText(R.id.textView, remoteName+" want to control your device!");
            n.contentView = view;
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            n.contentIntent = PendingIntent.getActivity(getActivity(), 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Notification id 1 is reused, so a new request replaces the previous notification.
            // Tapping it brings MainActivity to the front.
            manager.notify(1, n);
        }
    }


    /**
     * Starts control only in expert mode. Its boolean result is discarded, because a pending
     * capture request finishes in onActivityResult.
     */
    private void resumeControl() {
        if (app.getClient().isExpertMode()) {
            tryStartControl();
        }
    }

    ServiceConnection screenConnection = new ScreenServiceConnection(this);
    private boolean screenBound;

    Handler timeoutHandler = new RequestTimeoutHandler(this);

    private boolean exitControlBound = false;
    /**
     * Places the exit control at two thirds of the screen width with y "100", both as strings: a
     * width of 1080 gives "720". The bind result is kept in exitControlBound for stopAllServices.
     */
    private void bindExitControl() {
        Intent intent = new Intent(getContext(), ExitControlled.class);
        intent.putExtra("operation", 100);
        intent.putExtra("locx", String.valueOf(app.getClient().getScreenWidth()*2/3));
        intent.putExtra("locy", "100");
        exitControlBound = getContext().bindService(intent, exitConnection, Context.BIND_AUTO_CREATE);
        getContext().startService(intent);
    }

    ServiceConnection exitConnection = new ExitControlServiceConnection(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The application and its client are read before anything else, because the saved-state
        // restore and every later step use them.
        app= (ClientApplication)getActivity().getApplication();
        hasAccess = app.getClient().isExpertMode();
        if (savedInstanceState != null) {
            requestAudio = savedInstanceState.getBoolean("inRequestAudio", false);
            int responseCode = savedInstanceState.getInt("responseCode", 0);
            // The saved code 0 means that no response had been chosen, so responseCode stays null.
            if (responseCode != 0) {
                this.responseCode = DeviceConstants.fromCode(responseCode);
            }
            app.getClient().setTargetId(savedInstanceState.getString("targetid"));
        }
        // Hands this fragment's handler and activity to the client so that client messages reach
        // the handle methods.
        app.getClient().setUiHandler(messageHandler);
        app.getClient().setActivity(getActivity());


        View root = inflater.inflate(R.layout.fragment_identity, container, false);
        idText = (TextView) root.findViewById(R.id.txtCallerId);
        Button btnCallerIdSend = (Button) root.findViewById(R.id.btnCallerIdSend);
        Button btnExpertList = (Button) root.findViewById(R.id.btn_copyMyExpertList);
        btnCallerIdSend.setOnClickListener(new SendIdClickListener(this));
        btnExpertList.setOnClickListener(new ExpertListClickListener(this));

        // Without expert access, the id, nickname and send button are hidden and a hint with an
        // icon is shown instead.
        if (hasAccess) {
            idText.setText(app.getClient().getUserName());
        } else {
            idText.setVisibility(View.GONE);
            TextView txtNick = (TextView) root.findViewById(R.id.txtNickname);
            txtNick.setVisibility(View.GONE);

            btnCallerIdSend.setVisibility(View.GONE);

            //显示下面的提示信息
            TextView tipText = (TextView) root.findViewById(R.id.txt_whyNoId);
            tipText.setVisibility(View.VISIBLE);
            ImageView tipIcon = (ImageView) root.findViewById(R.id.txt_whyNoId_icon);
            tipIcon.setVisibility(View.VISIBLE);
        }
        // A view made again for the same fragment replaces the receiver of the one before.
        if (msgReceiver != null)
            getActivity().unregisterReceiver(msgReceiver);
        msgReceiver = new MsgReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cydalin.communication.exitremotecontrol");
        getActivity().registerReceiver(msgReceiver, filter);

        // Asks for the overlay permission when it is needed, then shows the floating keyboard.
        checkOverlayPermission();
        checkHuaweiPermission();

        // Inflated without attaching to the container. It serves as a separate button view, wired
        // to the dismiss-dialog listener.
        footerView = inflater.inflate(R.layout.dfn_dialog_button, container, false);
        Button btnDismissDialog = (Button) footerView.findViewById(R.id.footer_button);
        btnDismissDialog.setOnClickListener(new DismissDialogClickListener(this));

        return root;
    }

    /**
     * Shows a warning toast on devices whose manufacturer string is "HUAWEI", and only in expert
     * mode.
     */
    private void checkHuaweiPermission() {
        if(Build.MANUFACTURER.equals("HUAWEI") && app.getClient().isExpertMode()){
            ToastUtil.show(getContext(), "Mobile housekeeper will prevent software floating window display",  Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // responseCode is written only when it is set, which matches the restore in onCreateView,
        // where 0 means none.
        outState.putBoolean("inRequestAudio", requestAudio);
        if (responseCode != null) {
            outState.putInt("responseCode", responseCode.getCode());
        }
        outState.putString("targetid", app.getClient().getTargetId());
        super.onSaveInstanceState(outState);
    }

    /**
     * Below Android M, and when the permission is already granted, the keyboard is shown at once.
     * Otherwise the system overlay settings screen opens, and its result returns through
     * onActivityResult with overlayRequestCode.
     */
    private void checkOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!Settings.canDrawOverlays(getActivity())){
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getActivity().getPackageName()));
                startActivityForResult(intent, overlayRequestCode);
            }else{
                showFloatKeyboard();
            }
        }else{
            showFloatKeyboard();
        }

    }


    /**
     * Builds a new FloatKeyboardMonitor from the application context and makes it visible.
     */
    private void showFloatKeyboard() {
        FloatKeyboardMonitor m = new FloatKeyboardMonitor(this.getActivity().getApplicationContext()
                , this.getActivity().getApplication());
        m.setVisibility(View.VISIBLE);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(logTag, "IdentityFragment destroy");
        if (controlling) {
            sendDisconnect();
            stopControl();
        }
        unbindNotifyService();
        getActivity().unregisterReceiver(msgReceiver);
        if (confirmShowing || requestingProjection) {
            onCancel(remoteUserId);
        }

    }

    @Override
    public void onDestroyView() {
        Log.i(logTag, "IdentityFragment destroyview");
        super.onDestroyView();
    }

    /**
     * Static so that it holds the fragment through an explicit reference. It receives the
     * exit-remote-control broadcast registered in onCreateView.
     */
    public static class MsgReceiver extends BroadcastReceiver {
        final IdentityFragment fragment;

        public MsgReceiver(IdentityFragment identityFragment) {
            fragment = identityFragment;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only while a screen binder is present. Missing extras default to false, so a
            // bare broadcast switches off both view and microphone.
            if (fragment.screenBinder != null) {
                fragment.screenBinder.setRunning(intent.getBooleanExtra("EnableRemoteControlView", false));
                fragment.screenBinder.setAudioEnabled(intent.getBooleanExtra("EnableRemoteControlMic", false));
                // An exit request from the broadcast follows the same order as a local cancel:
                // first notify the remote side, then tear down.
                if (intent.getBooleanExtra("ExitRemoteControl", false)) {
                    fragment.sendDisconnect();
                    fragment.stopControl();
                }
            }
        }
    }
}
