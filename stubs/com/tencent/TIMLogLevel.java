// Stand-in for the Tencent IM SDK's TIMLogLevel: the log levels of the IM service.
package com.tencent;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
