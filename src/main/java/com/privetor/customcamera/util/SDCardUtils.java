/*
 * Reports free space for the volume that holds a path, so callers can check before writing photos.
 */
package com.privetor.customcamera.util;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtils {
    /**
     * Free bytes on the volume that holds path (the nearest existing parent); external storage when
     * path is empty.
     */
    public static long getFreeBytes(String path) {
        File f = path == null || path.isEmpty() ? Environment.getExternalStorageDirectory() : new File(path);
        while (f != null && !f.exists()) f = f.getParentFile();
        // When no parent exists at all, 0 is reported.
        if (f == null) return 0;
        try {
            StatFs stat = new StatFs(f.getAbsolutePath());
            return stat.getAvailableBytes();
        } catch (Exception e) {
            // If StatFs throws, usable space from File is returned instead.
            return f.getUsableSpace();
        }
    }
}
