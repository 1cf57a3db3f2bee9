/*
 * Builds the File for a new camera photo, named from the current local time. It goes in the shared
 * Pictures directory when captureStrategy.isPublic is true, otherwise in the activity's external
 * Pictures directory. Only the File object is made; nothing is written to disk here, and photoUri
 * and photoPath are fields left for callers to fill.
 */
package com.ralrevel.common_eval_sdk.media4;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import androidx.core.os.EnvironmentCompat;

import com.ralrevel.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoFileCreator {
    /**
     * A weak reference, so this object does not keep the activity alive.
     */
    public final WeakReference<Activity> activityRef;
    public CaptureStrategy captureStrategy;
    public Uri photoUri;
    public String photoPath;

    public PhotoFileCreator(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final File createImageFile() {
        File publicDirectory;
        // The name follows JPEG_yyyyMMdd_HHmmss.jpg, so two calls within the same second produce
        // the same file name.
        String str = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        // captureStrategy must be set before this call. The private app directory also needs the
        // activity to still be alive.
        if (this.captureStrategy.isPublic) {
            publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!publicDirectory.exists()) {
                publicDirectory.mkdirs();
            }
        } else {
            publicDirectory = this.activityRef.get().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        File file = new File(publicDirectory, str);
        // Returns null when the storage holding the target directory is not mounted.
        if (!"mounted".equals(EnvironmentCompat.getStorageState(file))) {
            return null;
        }
        return file;
    }
}
