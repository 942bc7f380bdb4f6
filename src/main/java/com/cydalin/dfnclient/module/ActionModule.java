package com.cydalin.dfnclient.module;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cydalin.dfnclient.ClientApplication;
import com.cydalin.dfnclient.control.MessageType;
import com.cydalin.dfnclient.control.ScreenCaptureController;
import com.cydalin.dfnlibrary.Connection;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Turns what the relay connection receives into Messages for the controller's UI handler: what is
 * the MessageType code, and the data carries the message's fields under their own keys.
 */
public class ActionModule implements Connection.Module {
    private final ClientApplication app;
    private final ScreenCaptureController controller;

    public ActionModule(ClientApplication app, ScreenCaptureController controller) {
        this.app = app;
        this.controller = controller;
    }

    @Override
    public void onMessage(JSONObject message) {
        MessageType type;
        if ("registered".equals(message.optString("type"))) {
            controller.setDeviceId(message.optString("id"));
            controller.setUserName(message.optString("number"));
            controller.setExpertMode(true);
            type = MessageType.GetMNumberFromServerSuccess;
        } else {
            type = MessageType.fromCode(message.optInt("code", -1));
        }
        if (type == null)
            return;

        Bundle data = new Bundle();
        Iterator<String> keys = message.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = message.opt(key);
            if (value instanceof Boolean)
                data.putBoolean(key, (Boolean) value);
            else if (value instanceof Integer)
                data.putInt(key, (Integer) value);
            else
                data.putString(key, String.valueOf(value));
        }
        if (!data.containsKey("remoteuserid"))
            data.putString("remoteuserid", message.optString("from"));

        if (type == MessageType.ShowGesture)
            controller.setGestureActive(!data.getBoolean("Clear"));
        else if (type == MessageType.DrawLine)
            controller.setDrawLineActive(!data.getBoolean("CLEAR"));

        Handler handler = controller.getUiHandler();
        if (handler == null)
            return;
        Message msg = handler.obtainMessage(type.getCode());
        msg.setData(data);
        handler.sendMessage(msg);
    }
}
