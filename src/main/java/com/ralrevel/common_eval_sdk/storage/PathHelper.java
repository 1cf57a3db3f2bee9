/*
 * Builds unique jpg paths for photos; the file itself is not created.
 */
package com.ralrevel.common_eval_sdk.storage;

import android.content.Context;
import android.text.TextUtils;

import com.ralrevel.common_eval_sdk.packages.vinscan.utils.StorageFolderUtil;

import java.io.File;
import java.util.UUID;

/**
 * Names new photo files.
 */
public final class PathHelper {
    /**
     * A new, unused jpg path inside dir (the app's photo folder when dir is empty); the folder is
     * made if missing.
     */
    public static String generatePath(Context context, String dir) {
        File folder = TextUtils.isEmpty(dir) ? StorageFolderUtil.getPhotoFolder(context) : new File(dir);
        // mkdirs returns false when the folder already exists, which is expected here.
        folder.mkdirs();
        // Milliseconds plus eight characters of a random UUID keep two names made in the same
        // millisecond distinct.
        String name = "IMG_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg";
        return new File(folder, name).getAbsolutePath();
    }
}
