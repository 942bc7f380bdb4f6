/*
 * Pairs each device report with a numeric code and a message name. getCode and getValue expose the
 * pair, and fromCode maps a received code back to its constant.
 */
package com.cydalin.dfnlibrary;

/**
 * What this device reports to the expert and to the log. The codes share MessageType's numbering
 * where the expert reads them as a message.
 */
public enum DeviceConstants {
    ResponseConfirmActiveHelp(34, "RemoteClientAcceptControl"),
    ResponseRefuseActiveHelp(35, "RemoteClientRefuseControl"),
    ResponseNotSupportActiveHelp(36, "RemoteClientNotSupportControl"),
    ResponseInActiveHelp(33, "RefuseRemoteControl"),
    ActiveDisconnectRemoteHelp(51, "ControlledTerminalDisconnectRemoteHelp"),
    RtspUrlControlled(52, "RtspUrl"),
    DeviceResolution(49, "NotifyRemoteDeviceResolution"),
    SendScreenRotation(25, "TargetScreenRotation"),
    GetRemoteMemberID(65, "GetRemoteMemberID"),
    RemoteMemberID(66, "RemoteMemberID");

    private final int code;
    private final String value;

    DeviceConstants(int code, String value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    /**
     * Linear scan over values(), independent of declaration order. For example, fromCode(33)
     * returns ResponseInActiveHelp, the fourth entry. A code with no entry, such as 0, returns
     * null, which callers must handle.
     */
    public static DeviceConstants fromCode(int code) {
        for (DeviceConstants constant : values()) {
            if (constant.code == code)
                return constant;
        }
        return null;
    }
}
