/*
 * Small media helpers: one maps a Uri to a filesystem path through the "_data" column, and one
 * converts a byte count to megabytes rounded to one decimal place.
 */
package com.ralrevel.common_eval_sdk.media4;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class MediaPathUtils {
    public static final int defaultValue = 0;

    public static String getFilePath(ContentResolver contentResolver, Uri uri) {
        Cursor cursor = null;
        if (uri == null) {
            return null;
        }
        // A null Uri gives null. Any scheme other than "content" returns uri.getPath() unchanged.
        // For content URIs, the first row's "_data" is returned, or null when there are no rows.
        if (!"content".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            cursor = contentResolver.query(uri, new String[]{"_data"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndex("_data"));
                cursor.close();
                return string;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    public static float getSizeInMB(long size) {
        // With the US locale and pattern "0.0", the value is rounded to one decimal. For example,
        // 1572864 bytes / 1024 / 1024 gives "1.5", which becomes 1.5f. Every call also logs the
        // formatted value at error level.
        DecimalFormat numberFormat = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        numberFormat.applyPattern("0.0");
        String formatted = numberFormat.format(size / 1024.0F / 1024.0F);
        Log.e("c", "getSizeInMB: " + formatted);
        return Float.valueOf(formatted.replaceAll(",", "."));
    }
}
