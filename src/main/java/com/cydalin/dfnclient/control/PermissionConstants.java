/*
 * Holds the Android permission string for recording audio.
 */
package com.cydalin.dfnclient.control;

public class PermissionConstants {

    public static String RECORD_AUDIO_PERMISSION = "android.permission.RECORD_AUDIO";

}
