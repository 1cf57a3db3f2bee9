/*
 * Starts the camera for a new photo: it builds a time-stamped .jpg path under the public DCIM
 * folder, stores that path on the activity, and launches an image-capture intent with request code
 * 100 whose output is that file.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.xhe.photoalbum.PhotoAlbumActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CameraClickListener implements View.OnClickListener {
    public final PhotoAlbumActivity activity;

    public CameraClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // the camera writes the photo into a time-stamped file under DCIM
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .getAbsolutePath();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.getDefault())
                .format(new Date(System.currentTimeMillis())) + ".jpg";
        File file = new File(absolutePath, fileName);
        // The path is saved on the activity before launching, because the intent itself carries
        // only a content Uri, not this path.
        activity.cameraPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".file-provider", file);
        // Flag value 2 is Intent.FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app write
        // to the provider Uri; setFlags replaces any flags already set.
        intent.setFlags(2);
        intent.putExtra("output", uri);
        activity.startActivityForResult(intent, 100);
    }
}
