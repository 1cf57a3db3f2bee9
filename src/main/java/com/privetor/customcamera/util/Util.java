/*
 * Small static helpers for screens: a blank-text check, a brightness override for one window, and
 * a close that swallows failures.
 */
package com.privetor.customcamera.util;

import android.app.Activity;
import android.view.WindowManager;

import java.io.Closeable;

public class Util {
    /**
     * Null, whitespace-only text and the literal text "null" all count as empty, so a null that
     * was turned into text is still treated as missing.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    /**
     * Sets this window's brightness, 0 to 255; -1 gives the system setting back.
     */
    public static void changeAppBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Only -1 restores the system level. Zero and other negatives become 1, so 0 gives 1/255
        // rather than black, and 128 gives about 0.50.
        lp.screenBrightness = brightness == -1 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE : (brightness <= 0 ? 1 : brightness) / 255f;
        activity.getWindow().setAttributes(lp);
    }

    public static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
