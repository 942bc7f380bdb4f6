// Stand-in for libstreaming's screen video stream (obfuscated name g.d): holds its settings, encodes nothing.
package net.majorkernelpanic.streaming.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.projection.MediaProjection;

public class d {
    final MediaProjection projection;
    final Context context;
    e quality;
    SharedPreferences preferences;
    boolean stopped;

    public d(MediaProjection projection, Context context) {
        this.projection = projection;
        this.context = context;
    }

    public void a(e quality) {
        this.quality = quality;
    }

    public void a(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Stops the stream. */
    public void h() {
        stopped = true;
    }
}
