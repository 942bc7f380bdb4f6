// Stand-in for libstreaming's video quality (obfuscated name g.e).
package net.majorkernelpanic.streaming.g;

public class e {
    public final int width;
    public final int height;
    public final int framerate;
    public final int bitrate;

    public e(int width, int height, int framerate, int bitrate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        this.bitrate = bitrate;
    }
}
