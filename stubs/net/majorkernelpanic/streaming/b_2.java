// Stand-in for libstreaming's session (obfuscated name b_2): reports its state to its callback, with no media.
package net.majorkernelpanic.streaming;

import net.majorkernelpanic.streaming.g.d;

public class b_2 {
    final d video;
    final net.majorkernelpanic.streaming.a.d audioQuality;
    final int audioEncoder;
    final k callback;
    private boolean streaming;

    b_2(d video, int audioEncoder, net.majorkernelpanic.streaming.a.d audioQuality, k callback) {
        this.video = video;
        this.audioEncoder = audioEncoder;
        this.audioQuality = audioQuality;
        this.callback = callback;
    }

    /** Configures and starts the session, telling the callback on this thread; a started one stays as it is. */
    public void start() {
        if (streaming)
            return;
        if (callback != null)
            callback.b();
        streaming = true;
        if (callback != null)
            callback.c();
    }

    /** Stops and releases the session. */
    public void l() {
        if (!streaming)
            return;
        streaming = false;
        if (video != null)
            video.h();
        if (callback != null)
            callback.d();
    }
}
