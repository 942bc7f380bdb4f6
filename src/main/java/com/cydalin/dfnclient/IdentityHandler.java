/*
 * Dispatcher for the Help tab: each message's what is mapped to a MessageType and routed to a
 * fragment method, or handled in place for the small cases. Every branch uses the fragment or its
 * activity.
 */
package com.cydalin.dfnclient;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.cydalin.dfnclient.control.MessageType;
import com.cydalin.dfnclient.custom.ToastUtil;
import com.cydalin.dfnclient.manager.Super5ScreenManager;

/**
 * The controller's UI handler: hands each message from the connection or the app to the Help
 * tab's handler for its type.
 */
class IdentityHandler extends Handler {
    final IdentityFragment fragment;

    IdentityHandler(IdentityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void handleMessage(Message message) {
        MessageType type = MessageType.fromCode(message.what);
        // Unknown codes are dropped, and so is any message that arrives after the fragment has
        // left its activity, because most branches need that activity or its context.
        if (type == null || fragment.getActivity() == null)
            return;
        switch (type) {
            case InquiredControlFromExpert:
                fragment.handleControlRequest(message);
                break;
            case ShowGesture:
                fragment.handleGestureMessage(message);
                break;
            case DrawLine:
                fragment.handleDrawLineMessage(message);
                break;
            case MasterExit:
            // The master leaving and a passive disconnect share the same teardown.
            case PassiveDisconnectRemoteHelp:
                fragment.handleDisconnect();
                break;
            case MasterCancelControl:
                fragment.handleCancel();
                break;
            case GetRemoteMemberID:
                fragment.handleAddFriend(message);
                break;
            case GetMNumberFromServerSuccess:
                // Once the server has assigned the number, the ID label shows the client's user
                // name.
                fragment.idText.setText(fragment.app.getClient().getUserName());
                break;
            case ControlledTerminalDisconnectRemoteHelp:
                // Only a session this side is controlling is torn down, and the disconnect is sent
                // before local control stops.
                if (fragment.isControlling()) {
                    fragment.sendDisconnect();
                    fragment.stopControl();
                }
                break;
            case FailToConnectMokeyAndMinicap:
                // The toast shows only when the captureScreen flag is false or absent, since
                // Bundle.getBoolean returns false for a missing key.
                if (!message.getData().getBoolean("captureScreen"))
                    ToastUtil.show(fragment.getContext(), "Failed to connect the screen capture", Toast.LENGTH_LONG);
                break;
            case ForceStartSuper5ScreenCapture:
                fragment.getActivity().startService(new Intent(fragment.getActivity(), Super5ScreenManager.class));
                break;
            default:
                break;
        }
    }
}
