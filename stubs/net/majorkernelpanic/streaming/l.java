// Stand-in for libstreaming's session builder (obfuscated name l).
package net.majorkernelpanic.streaming;

import android.content.Context;

import net.majorkernelpanic.streaming.g.d;

public class l {
    Context context;
    int videoEncoder;
    int destinationPort;
    int audioEncoder;
    d video;
    net.majorkernelpanic.streaming.a.d audioQuality;
    k callback;

    public static l a() {
        return new l();
    }

    public l a(Context context) {
        this.context = context;
        return this;
    }

    /** Video encoder. */
    public l b(int encoder) {
        videoEncoder = encoder;
        return this;
    }

    /** Destination port (0: the RTSP client's). */
    public l e(int port) {
        destinationPort = port;
        return this;
    }

    public l a(d video) {
        this.video = video;
        return this;
    }

    public l a(k callback) {
        this.callback = callback;
        return this;
    }

    /** Audio encoder (0: none). */
    public l a(int encoder) {
        audioEncoder = encoder;
        return this;
    }

    public l a(net.majorkernelpanic.streaming.a.d quality) {
        audioQuality = quality;
        return this;
    }

    /** Builds the session. */
    public b_2 b() {
        return new b_2(video, audioEncoder, audioEncoder == 0 ? null : audioQuality, callback);
    }
}
