package com.cydalin.dfnclient.manager;

/**
 * Listener slot of the controller for the audio stream; the audio itself goes out with the RTSP
 * session that WowzaLSRSuper5ScreenManager builds.
 */
public class AudioStreamer {
}
