/*
 * Bound service that captures the screen and pushes it as an RTSP stream. onCreate gets a
 * MediaProjection from the client's stored grant and sizes the video from the scaled screen size.
 * It builds a streaming session, with an audio part only when recording permission is held, and
 * passes the session, credentials, server host and port and stream path to an RTSP client. This
 * service is registered as both session and RTSP callback. When callback c(), logged as
 * onSessionStarted, fires, the full RTSP URL is Base64-encoded and sent to the client's target.
 * onDestroy stops the projection, session, client and streamer.
 */
package com.cydalin.dfnclient.manager;

import android.annotation.TargetApi;
import android.app.Service;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.control.PermissionConstants;
import com.cydalin.dfnlibrary.AppState;
import com.cydalin.dfnlibrary.DeviceConstants;
import com.cydalin.utils.NetworkUtil;

public class WowzaLSRSuper5ScreenManager extends Service implements
        net.majorkernelpanic.streaming.k, net.majorkernelpanic.streaming.rtsp.i {
    private final String tag = "WowzaLSRSuper5";
    private MediaProjection projection = null;
    private net.majorkernelpanic.streaming.rtsp.a_2 rtspClient;
    net.majorkernelpanic.streaming.b_2 session;
    net.majorkernelpanic.streaming.g.d screenStreamer;
    private ClientApplication app;
    private String rtspUrl;

    public WowzaLSRSuper5ScreenManager() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Unlike the other capture service, this one can be bound, returning a ScreenBinder over
        // this instance.
        return new ScreenBinder(this);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Each field is checked because onCreate may have thrown partway and left later fields
            // null; one exception here skips the remaining steps.
            if (projection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                projection.stop();
            if (null != session)
                session.l();
            if (null != rtspClient)
                rtspClient.b();
            if (null != screenStreamer)
                screenStreamer.h();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            app = (ClientApplication) getApplication();
            // Below Lollipop the projection stays null and is still handed to the streamer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                projection = app.getClient().getProjectionManager().getMediaProjection(app
                        .getClient().getProjectionResultCode(), app
                        .getClient().getProjectionIntent());
            screenStreamer = new net.majorkernelpanic.streaming.g.d(projection, getApplicationContext());
            //build session
            int width = app.getClient().getScreenWidth() / app.getClient().getScaleFactorValue();
            int height = app.getClient().getScreenHeight() / app.getClient().getScaleFactorValue();
            // For 540 by 960 with a limit of 10: 540 times 960 times 15 is 7,776,000, divided by
            // 10 gives 777,600. A limit of 0 throws, which the outer catch logs as a push error.
            int bitrate = width * height * 15 / app
                    .getClient().getBitrateLimit();
            net.majorkernelpanic.streaming.g.e videoQuality =
                    new net.majorkernelpanic.streaming.g.e(width, height, 15, bitrate);
            screenStreamer.a(videoQuality);
            screenStreamer.a(PreferenceManager.getDefaultSharedPreferences
                    (getApplicationContext()));
            net.majorkernelpanic.streaming.l builder = net.majorkernelpanic.streaming.l.a()
                    .a(getApplicationContext()).b(1).e(0)
                    .a(screenStreamer).a((net.majorkernelpanic.streaming.k) this);
            //audio stream 16kbps
            session = (NetworkUtil.hasPermission(this, PermissionConstants.RECORD_AUDIO_PERMISSION) ?
                    builder.a(5).a
                            (new net.majorkernelpanic.streaming.a.d(16000, 16000)) :
                    builder.a(0)).b();
            rtspClient = new net.majorkernelpanic.streaming.rtsp.a_2();
            rtspClient.a(session);
            rtspClient.a(app.getManager().getStreamUser(), app.getManager().getStreamPassword());
            rtspClient.a(app.getManager().getServerHost(), app.getManager().getServerPort());
            // A stream name such as abc gives the path /live/abc.sdp.
            String relativeDir = String.format("/live/%s.sdp", app
                    .getClient().getStreamName());
            Log.i(tag, relativeDir);
            // Scheme, manager host, colon, manager port, then the same path, kept so sendRtspUrl
            // can send it once the session starts.
            rtspUrl = "rtsp://"+app.getManager().getServerHost()+":"+app.getManager().getServerPort()+relativeDir;
            rtspClient.a(relativeDir);
            rtspClient.a(this);
            rtspClient.a();

        } catch (Exception ex) {
            Log.i(tag, "push rtsp stream error");
            ex.printStackTrace();
        }
    }
    private void sendRtspUrl(){
        try {
            app.getManager()
                    .getMessageSender().send(app.getClient().getTargetId(),
                    DeviceConstants.RtspUrlControlled.getValue(), (Base64.encodeToString(rtspUrl.getBytes(), Base64
                            .DEFAULT)));
            // Set only when send returned without throwing.
            AppState.rtspUrlSent = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(int code, Exception e) {
        Log.i(tag,"onRtspUpdate");
    }

    @Override
    public void a(long bitrate) {
        Log.i(tag,"onBitrateUpdate");
    }

    @Override
    public void a(int reason, int source, Exception e) {
        Log.i(tag,"onSessionError");
        // The error message also goes to the application's handler, not just the log.
        app.postToHandler("rtsp session error:"+e.getMessage());

    }

    @Override
    public void b() {
        Log.i(tag,"onSessionConfigured");
    }

    @Override
    public void c() {
        Log.i(tag,"onSessionStarted");
        // The URL is sent from this callback, logged as onSessionStarted, not from onCreate.
        sendRtspUrl();
    }

    @Override
    public void d() {
        Log.i(tag,"onSessionStopped");
    }

    @Override
    public void onStart(Intent intent,int startId) {
        super.onStart(intent,startId);


    }
}
