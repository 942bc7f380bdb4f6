/*
 * Drives the Help tab, an IdentityFragment inside MainActivity, with an ExpertClient on the relay.
 * The test sends coded JSON messages to the app's relay number and awaits the coded replies the
 * app sends back. Robolectric only records started services and binds only binders registered for
 * an intent. The tests therefore build the stream, overlay, gesture and line services themselves
 * and register their binders. Every wait idles the main looper between reads, so the app's replies
 * are produced on the test thread.
 */
package com.cydalin.dfnclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.cydalin.dfnclient.custom.AssistanceConfirmActivity;
import com.cydalin.dfnclient.custom.DrawLineView;
import com.cydalin.dfnclient.custom.ExitControlled;
import com.cydalin.dfnclient.custom.GestureView;
import com.cydalin.dfnclient.custom.HideNotifyBinder;
import com.cydalin.dfnclient.custom.HideNotifySevice;
import com.cydalin.dfnclient.manager.Super5ScreenManager;
import com.cydalin.dfnclient.manager.WowzaLSRSuper5ScreenManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The Help tab answering an expert who plays over the relay stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteAssistanceTest {
    private ClientApplication app;
    private MainActivity main;
    private IdentityFragment fragment;
    private ExpertClient expert;
    private String myNumber;
    private ServiceController<ExitControlled> overlayService;
    private ViewGroup overlay;

    @Before
    public void setUp() throws Exception {
        TestServers.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        app = (ClientApplication) main.getApplication();
        idle();
        // idle() above runs pending main-looper work, so the fragments added during setup are
        // attached when this scan looks for the IdentityFragment.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof IdentityFragment)
                fragment = (IdentityFragment) f;
        expert = new ExpertClient();
        // The app's user name on the relay is the address the expert sends to.
        myNumber = app.getClient().getUserName();
    }

    @After
    public void tearDown() throws Exception {
        expert.close();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Runs up to 100 rounds of 50 ms, about 5 s, and ends with assertTrue so a timeout fails
        // the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void sendToApp(JSONObject message) throws Exception {
        expert.send(myNumber, message);
    }

    /** An expert's request arrives; returns the confirm screen the Help tab opened for it. */
    private AssistanceConfirmActivity request() throws Exception {
        sendToApp(new JSONObject().put("code", 22).put("remoteusername", "Ann#"));
        waitFor(() -> fragment.confirmShowing);
        Intent started;
        // Other activities may have been started before the confirm screen, so their intents are
        // discarded until the confirm screen's intent is found.
        do {
            started = shadowOf(main).getNextStartedActivity();
        } while (!started.getComponent().getClassName().equals(AssistanceConfirmActivity.class.getName()));
        // The confirm screen gets the sender's relay number, which the message body itself does
        // not contain.
        assertEquals(expert.number, started.getStringExtra("RequestUserId"));
        return Robolectric.buildActivity(AssistanceConfirmActivity.class, started).setup().get();
    }

    /** Accepts, grants the capture and connects the stream and overlay services: control is on. */
    private void startControl() throws Exception {
        AssistanceConfirmActivity confirm = request();
        confirm.findViewById(R.id.btn_accept).performClick();
        // bindService yields a binder only for an intent registered with
        // setComponentNameAndServiceForBindServiceForIntent. That is why the stream service is
        // created here and its onBind result is registered.
        WowzaLSRSuper5ScreenManager stream = Robolectric.buildService(WowzaLSRSuper5ScreenManager.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(main, WowzaLSRSuper5ScreenManager.class),
                new ComponentName(app, WowzaLSRSuper5ScreenManager.class), stream.onBind(null));
        overlayService = Robolectric.buildService(ExitControlled.class).create();
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Creating the overlay service adds its window, and the last view in the window manager is
        // taken as the overlay that tapOverlay presses.
        overlay = (ViewGroup) windows.get(windows.size() - 1);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(main, ExitControlled.class),
                new ComponentName(app, ExitControlled.class), overlayService.get().onBind(null));
        // The OK result is delivered only after both binders are registered, and isControlling
        // must be true afterwards.
        fragment.onActivityResult(122, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(fragment.isControlling());
    }

    /** Taps one of the overlay's buttons: 0 Exit, 1 the view switch, 2 the microphone switch. */
    private void tapOverlay(int button) {
        overlay.getChildAt(button).performClick();
        idle();
    }

    @Test
    public void requestShowsConfirmScreenAndRefusalReachesExpert() throws Exception {
        AssistanceConfirmActivity confirm = request();
        // The nickname shown is the remoteusername up to its '#'.
        assertEquals("Ann", ((android.widget.TextView) confirm.findViewById(R.id.tv_request_nickname)).getText().toString());
        confirm.findViewById(R.id.btn_refuse).performClick();
        assertEquals("Cancel", expert.await("code", 35).getString("msg"));
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void acceptStreamsAndSendsRtspUrlThenBusyRequestIsRefused() throws Exception {
        startControl();
        expert.await("code", 34);
        // Robolectric records startService without creating the service, and getNextStartedService
        // returns that record. The service is therefore created by hand on the next line.
        assertEquals(WowzaLSRSuper5ScreenManager.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        Robolectric.buildService(WowzaLSRSuper5ScreenManager.class).create();
        // The RtspUrl message carries the URL Base64-encoded in its text.
        String url = new String(Base64.decode(expert.await("type", "RtspUrl").getString("text"), Base64.DEFAULT));
        assertEquals("rtsp://127.0.0.1:1935/live/" + myNumber + ".sdp", url);

        // A second request while control is on gets a code-33 refusal instead of a confirm screen.
        sendToApp(new JSONObject().put("code", 22).put("remoteusername", "Bob#"));
        assertEquals("ResponseInActiveHelp", expert.await("code", 33).getString("msg"));
    }

    @Test
    public void requestOutsideExpertModeIsNotSupported() throws Exception {
        app.getClient().setExpertMode(false);
        sendToApp(new JSONObject().put("code", 22).put("remoteusername", "Ann#"));
        expert.await("code", 36);
    }

    @Test
    public void unansweredRequestTimesOutWithDialog() throws Exception {
        AssistanceConfirmActivity confirm = request();
        // The timeout task is run directly rather than waiting for it to be scheduled.
        new RequestTimeoutTask(fragment).run();
        idle();
        assertTrue(confirm.isFinishing());
        assertFalse(fragment.confirmShowing);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The fragment's footer button dismisses the dialog.
        fragment.footerView.findViewById(R.id.footer_button).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Idles until the Help tab has started (or stopped) a service of that class. */
    private Intent awaitService(boolean started, Class<?> service) throws Exception {
        // Each getNextStartedService or getNextStoppedService call removes the record it returns,
        // so records of other services are dropped along the way. The thread sleeps only when
        // nothing is pending.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = started ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStoppedService();
            if (intent != null && intent.getComponent().getClassName().equals(service.getName()))
                return intent;
            if (intent == null)
                Thread.sleep(50);
        }
        throw new AssertionError(service.getName());
    }

    @Test
    public void gestureAndDrawLineShowOverlaysAndClearThem() throws Exception {
        sendToApp(new JSONObject().put("code", 23).put("locx", "40").put("locy", "60").put("DownX", "1").put("DownY", "2"));
        Intent gesture = awaitService(true, GestureView.class);
        // Gesture coordinates travel as strings and arrive as string extras. The line coordinates
        // below are numbers and arrive as int extras.
        assertEquals("40", gesture.getStringExtra("locx"));
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        int overlays = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size();
        // Starting the built service must add exactly one window.
        Robolectric.buildService(GestureView.class, gesture).create().startCommand(0, 1);
        assertEquals(overlays + 1, ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().size());
        sendToApp(new JSONObject().put("code", 23).put("Clear", true));
        awaitService(false, GestureView.class);

        sendToApp(new JSONObject().put("code", 32).put("LASTDOWNX", 1).put("LASTDOWNY", 2).put("CURRDOWNX", 30).put("CURRDOWNY", 40));
        assertEquals(30, awaitService(true, DrawLineView.class).getIntExtra("CURRDOWNX", 0));
        sendToApp(new JSONObject().put("code", 32).put("CLEAR", true));
        awaitService(false, DrawLineView.class);
    }

    @Test
    public void expertIsToldResolutionMemberIdsAndExitOverlaysDisconnect() throws Exception {
        startControl();
        // 320x470 matches Robolectric's default display size.
        assertEquals("320x470", expert.await("code", 49).getString("msg"));
        expert.await("code", 66);
        // The code-65 reply names the expert's own relay number. Sending code 65 back with a
        // remotememberid then leads to the add_friend_success toast.
        assertEquals(expert.number, expert.await("code", 65).getString("msg"));
        sendToApp(new JSONObject().put("code", 65).put("remotememberid", "Bob#im_bob"));
        waitFor(() -> app.getString(R.string.add_friend_success).equals(ShadowToast.getTextOfLatestToast()));

        tapOverlay(0);
        assertFalse(fragment.isControlling());
        assertEquals(app.getString(R.string.send_disconnect_remote_help), ShadowToast.getTextOfLatestToast());
        expert.await("code", 51);
        // AppState lines are the code, a space, then the message, as the "49 320x470" check below
        // shows, so " 51 " finds the code-51 entry.
        assertTrue(ShadowLog.getLogsForTag("AppState").stream().anyMatch(l -> l.msg.contains(" 51 ")));
    }

    @Test
    public void overlaySwitchesPauseViewAndMuteMicAndEndLeavesMicAsBefore() throws Exception {
        startControl();
        // await drops what does not match, so this consumes the messages sent on starting control
        // up to code 65 before any switch is tapped.
        expert.await("code", 65);
        tapOverlay(1);
        // Switching the view off stops the stream session, which the stream service logs.
        // Switching it on again sends the expert a new RtspUrl message.
        assertTrue(ShadowLog.getLogsForTag("WowzaLSRSuper5").stream().anyMatch(l -> l.msg.equals("onSessionStopped")));
        tapOverlay(1);
        expert.await("type", "RtspUrl");

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        tapOverlay(2);
        assertTrue(audio.isMicrophoneMute());
        tapOverlay(2);
        assertFalse(audio.isMicrophoneMute());
        tapOverlay(2); // off again, then Exit: the exit broadcast carries the switches
        tapOverlay(0);
        assertFalse(fragment.isControlling());
        // The exit leaves the microphone muted; only destroying the overlay service restores it.
        assertTrue(audio.isMicrophoneMute());
        overlayService.destroy(); // as stopping the overlay service on exit does
        assertFalse(audio.isMicrophoneMute());
    }

    @Test
    public void backExitDialogEndsControl() throws Exception {
        startControl();
        KeyEvent.DispatcherState keys = main.getWindow().getDecorView().getKeyDispatcherState();
        // Both events go through the decor view's dispatcher state, so the up event is tracked as
        // a completed back press.
        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK).dispatch(main, keys, main);
        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK).dispatch(main, keys, main);
        // Back shows the exit dialog rather than finishing the activity.
        assertTrue(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());
        main.exitDialog.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertFalse(fragment.isControlling());
        assertFalse(main.exitDialog.isShowing());
        assertFalse(((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).isMicrophoneMute());
        expert.await("code", 51);
    }

    @Test
    public void expertDisconnectAndCancelEndControl() throws Exception {
        startControl();
        sendToApp(new JSONObject().put("code", 55));
        waitFor(() -> !fragment.isControlling());
        assertEquals(app.getString(R.string.expert_has_disconnect), ShadowToast.getTextOfLatestToast());

        // Control can be started again after the code-55 ending; code 54 then ends it with a
        // different toast.
        startControl();
        sendToApp(new JSONObject().put("code", 54));
        waitFor(() -> !fragment.isControlling());
        assertEquals(app.getString(R.string.send_disconnect_remote_help), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lostNetworkEndsControlThroughReceiver() throws Exception {
        startControl();
        // Runs three seconds of scheduled main-looper work after control starts, before the
        // network is taken away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Having no active network, plus this broadcast, is what the app's receiver reacts to.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertFalse(fragment.isControlling());
    }

    @Test
    public void stoppedMainScreenIsNotifiedOrReopened() throws Exception {
        // The flag is static, so it is set back to false at the end for the tests that follow.
        MainActivity.isStopped = true;
        sendToApp(new JSONObject().put("code", 22).put("remoteusername", "Ann#"));
        waitFor(() -> fragment.confirmShowing);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // With the main screen stopped, the request also posts exactly one notification.
        assertEquals(1, shadowOf(notifications).size());

        // Gives the fragment a binder from HideNotifySevice. The repeated request, handled
        // directly through handleControlRequest, then starts MainActivity again.
        fragment.hideNotifyBinder = (HideNotifyBinder) Robolectric.buildService(HideNotifySevice.class).get().onBind(null);
        android.os.Message again = fragment.messageHandler.obtainMessage(22);
        again.getData().putString("remoteusername", "Ann#");
        fragment.handleControlRequest(again);
        Intent reopened;
        do {
            reopened = shadowOf(app).getNextStartedActivity();
        } while (!reopened.getComponent().getClassName().equals(MainActivity.class.getName()));
        MainActivity.isStopped = false;
    }

    @Test
    public void refusedRecordAudioExplainsAndRetries() {
        shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO");
        // A denied audio permission shows permissionDialog, and its confirm button requests the
        // permission again.
        main.onRequestPermissionsResult(111, new String[]{"android.permission.RECORD_AUDIO"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(main.permissionDialog.isShowing());
        main.permissionDialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(main.permissionDialog.isShowing());
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void appMessagesReachHelpTabAndLogger() throws Exception {
        app.postToHandler("hello");
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // With false, the app shows the screen-capture failure toast checked below.
        app.sendFailToConnectMessage(false);
        idle();
        assertEquals("Failed to connect the screen capture", ShadowToast.getTextOfLatestToast());
        app.sendForceScreenCapture();
        idle();
        assertEquals(Super5ScreenManager.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The log message is written under AppState as one line holding the code and the text.
        app.sendLogMessage(com.cydalin.dfnlibrary.DeviceConstants.DeviceResolution, "320x470");
        assertTrue(ShadowLog.getLogsForTag("AppState").stream().anyMatch(l -> l.msg.equals("49 320x470")));
    }
}
