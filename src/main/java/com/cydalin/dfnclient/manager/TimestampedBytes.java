package com.cydalin.dfnclient.manager;

/**
 * One captured frame, or command, with the time it was taken.
 */
public class TimestampedBytes {
    public final long timestamp;
    public final byte[] bytes;

    public TimestampedBytes(long timestamp, byte[] bytes) {
        this.timestamp = timestamp;
        this.bytes = bytes;
    }
}
