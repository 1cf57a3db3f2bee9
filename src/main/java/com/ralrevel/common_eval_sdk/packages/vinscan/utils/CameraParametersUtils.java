/*
 * Reads the display size in pixels at construction. A null context leaves both values 0 until
 * setScreenSize is called, and the values reflect the orientation at the time they were read.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size used as the wanted preview size of the scan camera.
 */
public class CameraParametersUtils {
    public int srcWidth;
    public int srcHeight;

    public CameraParametersUtils(Context context) {
        if (context != null) setScreenSize(context);
    }

    public void setScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        srcWidth = dm.widthPixels;
        srcHeight = dm.heightPixels;
    }
}
