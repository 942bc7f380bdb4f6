// Stand-in for libstreaming's RTSP client callback (obfuscated name rtsp.i).
package net.majorkernelpanic.streaming.rtsp;

public interface i {
    void a(int code, Exception e);
}
