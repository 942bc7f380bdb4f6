/*
 * Message kinds the client handles, each tied to a fixed integer code; fromCode turns a received
 * integer back into its constant.
 */
package com.cydalin.dfnclient.control;

public enum MessageType {
    GetRemoteMemberID(65),
    NetWorkOff(64),
    Super6AudioGrantedPermission(57),
    Super6AudioDeniePermission(56),
    MasterExit(55),
    MasterCancelControl(54),
    MasterRtspUrl(53),
    RtspUrl(52),
    ControlledTerminalDisconnectRemoteHelp(51),
    NofityRemoteDeviceScreenImage(50),
    NotifyRemoteDeviceResolution(49),
    RemoteClientNotSupportControl(36),
    RemoteClientRefuseControl(35),
    RemoteClientAcceptControl(34),
    RefuseRemoteControl(33),
    DrawLine(32),
    TargetScreenRotation(25),//目标设备屏幕方向改变
    ForceStartSuper5ScreenCapture(24),
    ShowGesture(23),
    InquiredControlFromExpert(22),
    PassiveDisconnectRemoteHelp(21),
    RequstRemoteControl(20),
    FailToConnectMokeyAndMinicap(19),
    AcceptControlFromOtherClient(18),
    GetMNumberFromServerSuccess(17),;

    private int code;

    private MessageType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Linear search over the constants. All codes are distinct, so at most one matches; an unknown
     * code such as 0 returns null, which callers must check.
     */
    public static MessageType fromCode(int code) {
        MessageType[] values = MessageType.values();
        for (MessageType msgType : values) {
            if (msgType.getCode() == code)
                return msgType;
        }
        return null;
    }
}
