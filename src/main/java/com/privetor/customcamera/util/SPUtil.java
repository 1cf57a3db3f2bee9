/*
 * Persists and reads small values in the app's private SharedPreferences file named "share". It
 * opens that file again on every call, and it defines the keys that other code uses for flash,
 * camera facing and a take id.
 */
package com.privetor.customcamera.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtil {


    /**
     * 读取bool值
     */
    public static boolean loadBoolean(Context context,String key, boolean defaultValue) {
        // Every method uses the same file name, so the values written by the save methods are the
        // ones these loads read back.
        SharedPreferences sharedPreferences = context.getSharedPreferences("share", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);

    }

    /**
     * 读取字符串
     */
    public static String loadString(Context context,String key, String defaultValue) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("share", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 存储bool值
     */
    public static void saveBoolean(Context context,String key, boolean value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // load that follows sees the new value.
        editor.apply();
    }


    /**
     * 存储字符串
     */
    public static void saveString(Context context,String key, Object value) {
        SharedPreferences sharedPreferences =context.getSharedPreferences("share", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value deletes the key, so a later loadString returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    //附近闪光灯
    public static final String CAMERA_FLASH_LIGHT = "camera.flash.light";
    //后置摄像头
    public static final String CAMERA_FACING_BACK = "camera.facing.back2";
    public static final String CAEMERA_TAKE_ID = "CAEMERA_TAKE_ID";
}
