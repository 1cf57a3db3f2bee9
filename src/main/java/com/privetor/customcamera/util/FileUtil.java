/*
 * Helpers for photo files: delete one file, copy a file, delete a folder tree, and copy a photo
 * into an album folder so the media scanner lists it. Success is returned as a boolean or as 0 and
 * -1, and errors are not thrown to the caller.
 */
package com.privetor.customcamera.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static boolean deleteFile(String path) {
        // A null or empty path returns false without touching the disk.
        if (TextUtils.isEmpty(path)) return false;
        File f = new File(path);
        // Only regular files are deleted; a folder path returns false.
        return f.isFile() && f.delete();
    }

    /**
     * Copies from to to, making the parent folders; 0 on success, -1 on failure.
     */
    public static int copyFile(String from, String to) {
        File src = new File(from);
        // A missing or non-regular source returns -1 before the target is touched.
        if (!src.isFile()) return -1;
        File dst = new File(to);
        // Parent folders are created before the target is opened, since the stream cannot create
        // them.
        if (dst.getParentFile() != null) dst.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            // Both streams are closed by try-with-resources, whether the copy ends normally or by
            // exception.
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Deletes a folder with everything in it.
     */
    public static boolean deleteDIR(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File dir = new File(path);
        File[] files = dir.listFiles();
        if (files != null) for (File f : files) {
            // Subfolders are emptied first, because a folder can only be deleted once it is empty.
            if (f.isDirectory()) deleteDIR(f.getAbsolutePath());
            else f.delete();
        }
        // The result covers only the top folder; failures deep inside show up as false here.
        return dir.delete();
    }

    /**
     * Copies a photo into the album folder and lets the media scanner list it.
     */
    public static void copyAndShowSystemPhoto(Context context, String path, String albumDir) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(albumDir)) return;
        String dest = new File(albumDir, new File(path).getName()).getAbsolutePath();
        // When the photo is already in the album it is only scanned; otherwise it is scanned only
        // if the copy returned 0.
        if (dest.equals(new File(path).getAbsolutePath()) || copyFile(path, dest) == 0) MediaScannerConnection.scanFile(context, new String[]{dest}, null, null);
    }
}
