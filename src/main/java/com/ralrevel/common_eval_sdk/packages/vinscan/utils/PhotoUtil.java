/*
 * Two file helpers for the scan photos. One picks and creates a folder under the public DCIM
 * directory, falling back to StorageFolderUtil's folder; the other reads a file's size.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PhotoUtil {
    /**
     * The public album folder photos are copied into (a sub folder when name is given); null when
     * it can't be made.
     */
    public static String getOpenPhotoSystemPath(Context context, String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (dir == null) dir = StorageFolderUtil.getPhotoFolder(context);
        if (name != null && !name.isEmpty()) dir = new File(dir, name);
        // A null or empty name uses the base folder itself, and a name like "scan" gives a scan
        // folder inside it.
        if (!dir.exists() && !dir.mkdirs()) return null;
        return dir.getAbsolutePath();
    }

    /**
     * Size in bytes of the file at path, 0 when it does not exist.
     */
    public static double getFileSize(String path) {
        // Directories and missing paths also give 0.
        if (path == null) return 0;
        File f = new File(path);
        return f.isFile() ? f.length() : 0;
    }
}
