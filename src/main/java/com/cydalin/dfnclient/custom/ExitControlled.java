package com.cydalin.dfnclient.custom;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.cydalin.floatingactionmenu.library.ButtonWindowParams;

/**
 * The floating button shown while an expert controls the phone: tapping it ends the control.
 */
public class ExitControlled extends Service implements View.OnClickListener {
    private WindowManager windowManager;
    Button button;

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        button = new Button(this);
        button.setText("Exit");
        button.setTextColor(Color.WHITE);
        button.setBackgroundColor(Color.rgb(198, 40, 40));
        button.setOnClickListener(this);
        windowManager.addView(button, ButtonWindowParams.createLayoutParams(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getStringExtra("locx") != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) button.getLayoutParams();
            params.x = Integer.parseInt(intent.getStringExtra("locx"));
            params.y = Integer.parseInt(intent.getStringExtra("locy"));
            windowManager.updateViewLayout(button, params);
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onClick(View view) {
        Intent exit = new Intent("com.cydalin.communication.exitremotecontrol");
        exit.putExtra("ExitRemoteControl", true);
        sendBroadcast(exit);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new ControlBinder(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        windowManager.removeView(button);
    }
}
