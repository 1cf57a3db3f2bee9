/*
 * Writes debug messages to logcat only while the static enabled flag is true; String.valueOf
 * writes a null message as "null".
 */
package com.privetor.customcamera.util;

import android.util.Log;

/**
 * Debug logging for the camera screens.
 */
public class LoggerUtil {
    public static boolean enabled = true;

    public static void d(String tag, String msg) {
        if (enabled) Log.d(tag, String.valueOf(msg));
    }
}
