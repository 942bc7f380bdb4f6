package com.cydalin.dfnclient.custom;

import android.content.Intent;
import android.os.Binder;

import com.cydalin.dfnclient.MainActivity;

public class HideNotifyBinder extends Binder {
    final HideNotifySevice service;

    HideNotifyBinder(HideNotifySevice service) {
        this.service = service;
    }

    /**
     * Brings the main screen back to the front while it is stopped, so that the request shows.
     */
    public void openMainActivity() {
        Intent intent = new Intent(service, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        service.startActivity(intent);
    }
}
