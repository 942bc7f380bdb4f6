package com.cydalin.dfnclient.custom;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound while the main screen is stopped: an expert's request then reopens it instead of only
 * notifying.
 */
public class HideNotifySevice extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new HideNotifyBinder(this);
    }
}
