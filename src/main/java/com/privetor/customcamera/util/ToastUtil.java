/*
 * Static helpers that show a short or long Toast with the given context and message; the class
 * cannot be instantiated.
 */
package com.privetor.customcamera.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private ToastUtil() {
        // Throwing here stops even reflective construction of this static-only helper.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message, int duration) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centers the toast on screen instead of the system's default position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
