// Stand-in for libstreaming's RTSP client (obfuscated name rtsp.a_2): starting it starts its session, with no sockets.
package net.majorkernelpanic.streaming.rtsp;

import net.majorkernelpanic.streaming.b_2;

public class a_2 {
    b_2 session;
    String user;
    String password;
    String host;
    int port;
    String path;
    i callback;

    public void a(b_2 session) {
        this.session = session;
    }

    public void a(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public void a(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public void a(String path) {
        this.path = path;
    }

    public void a(i callback) {
        this.callback = callback;
    }

    /** Starts streaming the session. */
    public void a() {
        session.start();
    }

    /** Releases the client, stopping its session. */
    public void b() {
        if (session != null)
            session.l();
    }
}
