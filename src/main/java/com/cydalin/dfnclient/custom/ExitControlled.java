/*
 * The overlay is a vertical column of three square buttons sized from the floating menu's window
 * params; it is added to the window manager in onCreate and removed in onDestroy. The two switch
 * fields are the only state: showSwitches paints them, and putSwitches copies them into intents,
 * both for the overlay's own broadcasts and, through ControlBinder, for MainActivity's exit
 * broadcast. Start commands carrying locx and locy move the overlay.
 */
package com.cydalin.dfnclient.custom;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydalin.floatingactionmenu.library.ButtonWindowParams;
import com.cydalin.floatingactionmenu.library.SubActionButton;

/**
 * The overlay shown while an expert controls the phone: Exit ends the control, and the view and
 * microphone switches turn the picture to the expert and the microphone off and on. Each tap
 * broadcasts the switches' state to the Help tab; the microphone goes back as it was on destroy.
 */
public class ExitControlled extends Service implements View.OnClickListener {
    private static final int SWITCH_ON = Color.rgb(46, 125, 50);
    private static final int SWITCH_OFF = Color.rgb(97, 97, 97);
    private WindowManager windowManager;
    private AudioManager audioManager;
    private boolean micMutedBefore;
    LinearLayout overlay;
    SubActionButton exitButton;
    SubActionButton viewButton;
    SubActionButton micButton;
    /**
     * The picture switch starts on, while the mic switch is set in onCreate from the current mute
     * state.
     */
    boolean viewEnabled = true;
    boolean micEnabled;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        micMutedBefore = audioManager.isMicrophoneMute();
        // Starts as the inverse of the mute state, so a microphone that is already muted shows as
        // off.
        micEnabled = !micMutedBefore;
        WindowManager.LayoutParams params = ButtonWindowParams.createLayoutParams(this);
        overlay = new LinearLayout(this);
        overlay.setOrientation(LinearLayout.VERTICAL);
        // The buttons are square, params.width on each side, and stacked in the order they are
        // added: Exit, View, Mic.
        exitButton = addButton("Exit", params.width);
        exitButton.setBackgroundColor(Color.rgb(198, 40, 40));
        viewButton = addButton("View", params.width);
        micButton = addButton("Mic", params.width);
        // Must come after all the buttons exist, because showSwitches paints viewButton and
        // micButton.
        showSwitches();
        // The height wraps the three buttons, so the window is exactly as tall as their column.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowManager.addView(overlay, params);
    }

    private SubActionButton addButton(String label, int size) {
        SubActionButton button = new SubActionButton(this);
        TextView text = new TextView(this);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        button.setContentView(text);
        button.setOnClickListener(this);
        overlay.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    private void showSwitches() {
        viewButton.setBackgroundColor(viewEnabled ? SWITCH_ON : SWITCH_OFF);
        micButton.setBackgroundColor(micEnabled ? SWITCH_ON : SWITCH_OFF);
    }

    void putSwitches(Intent intent) {
        intent.putExtra("EnableRemoteControlView", viewEnabled);
        intent.putExtra("EnableRemoteControlMic", micEnabled);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("locx") != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
            // Both extras must be decimal strings, and locy must be present whenever locx is; a
            // string that is not a number throws NumberFormatException.
            params.x = Integer.parseInt(intent.getStringExtra("locx"));
            params.y = Integer.parseInt(intent.getStringExtra("locy"));
            windowManager.updateViewLayout(overlay, params);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onClick(View view) {
        // The Exit button toggles nothing; its tap sends the same broadcast as a switch tap,
        // differing only in ExitRemoteControl.
        if (view == viewButton)
            viewEnabled = !viewEnabled;
        else if (view == micButton)
            micEnabled = !micEnabled;
        showSwitches();
        // The switches go into every broadcast, so receivers always get the state as it is after
        // this tap.
        Intent exit = new Intent("com.cydalin.communication.exitremotecontrol");
        putSwitches(exit);
        exit.putExtra("ExitRemoteControl", view == exitButton);
        sendBroadcast(exit);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ControlBinder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(overlay);
        audioManager.setMicrophoneMute(micMutedBefore);
    }
}
