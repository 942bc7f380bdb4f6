// Stand-in for libstreaming's session callback (obfuscated name k), as its callers implement it.
package net.majorkernelpanic.streaming;

public interface k {
    /** Bitrate update. */
    void a(long bitrate);

    /** Session error. */
    void a(int reason, int source, Exception e);

    /** Session configured. */
    void b();

    /** Session started. */
    void c();

    /** Session stopped. */
    void d();
}
