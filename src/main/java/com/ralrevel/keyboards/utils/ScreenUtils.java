/*
 * Finds the status bar height in pixels by reading a dimen id from the platform's internal
 * resource class through reflection, then resolving it against the caller's resources; it returns
 * -1 when any step fails.
 */
package com.ralrevel.keyboards.utils;

import android.content.Context;

import androidx.annotation.Keep;

import java.lang.reflect.Field;

public class ScreenUtils {
    /**
     * Throws so that the class is used only through its static method.
     */
    public ScreenUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    @Keep
    public static int getStatusHeight(Context context) {
        // -1 stays as the result when any step below throws.
        int statusHeight = -1;
        try {
            // Reads the status bar height resource id from the internal dimen class
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }
}
