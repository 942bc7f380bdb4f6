// Stand-in for libstreaming's audio quality (obfuscated name a.d).
package net.majorkernelpanic.streaming.a;

public class d {
    public final int samplingRate;
    public final int bitRate;

    public d(int samplingRate, int bitRate) {
        this.samplingRate = samplingRate;
        this.bitRate = bitRate;
    }
}
