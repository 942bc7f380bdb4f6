/*
 * Static logging helper over android.util.Log that adds the calling class, method and line, read
 * from the current thread's stack trace. The level switches are private and no shown code changes
 * them. Every public method must be called directly by the code being logged, because the frame
 * index assumes that call depth.
 */
package com.cydalin.dfnclient.control;

import android.util.Log;

public class AppLogger {
    private static boolean verboseEnabled = true;
    private static boolean debugEnabled = true;
    private static boolean infoEnabled = true;
    private static boolean warnEnabled = true;
    private static boolean errorEnabled = true;

    public static void debug(final String msg) {
        if (debugEnabled) {
            Log.d(buildTag(), formatMessage(msg));
        }
    }
    public static void info(final String msg) {
        if (infoEnabled) {
            Log.i(buildTag(), formatMessage(msg));
        }
    }

    public static void error(final String msg) {
        if (errorEnabled) {
            Log.e(buildTag(), formatMessage(msg));
        }
    }
    /**
     * log writes at verbose level and is governed by verboseEnabled.
     */
    public static void log(final String msg) {
        if (verboseEnabled) {
            Log.v(buildTag(), formatMessage(msg));
        }
    }

    private static String formatMessage(final String msg){
        // A null msg throws here, and an empty one is logged as "Empty Msg".
        String currentMessage = msg.isEmpty() ? "Empty Msg" : msg;
        return new StringBuffer().append(callerMethod())
                .append(" ")
                .append(lineNumberTag())
                .append(" ---- ")
                .append(currentMessage)
                .append(" ---- ")
                .toString();
    }

    private static String buildTag(){
        // The tag is a fixed prefix followed by the caller's fully qualified class name.
        return new StringBuffer().append("[dr.fone]")
                .append(callerClass())
                .toString();
    }
    private static String lineNumberTag(){
        // Index 5 depends on this exact call depth: helper, formatMessage or buildTag, then debug
        // or info. Adding or removing a layer picks the wrong frame.
        return new StringBuffer().append("L")
                .append(Thread.currentThread().getStackTrace()[5].getLineNumber())
                .toString();
    }
    private static String callerMethod(){
        // Reached at the same depth as lineNumberTag, through formatMessage and a public method,
        // so index 5 names the same caller frame.
        return Thread.currentThread().getStackTrace()[5].getMethodName();
    }
    private static String callerClass(){
        return Thread.currentThread().getStackTrace()[5].getClassName();
    }
}
