/*
 * Registers a video file with the device's MediaStore so it appears in the gallery, running as the
 * body of an Anko doAsync task. On Android 10 and later it creates a pending entry under
 * Movies/<package name>, copies the file's bytes into it and then clears the pending flag. On
 * older versions it inserts an entry that points at the file's existing path.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class SaveVideoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final String path;

    public SaveVideoAction(String path, Context context) {
        super(1);
        this.path = path;
        this.context = context;
    }

    @Override
    public final Object invoke(Object asyncContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((org.jetbrains.anko.AnkoAsyncContext) asyncContext, "$this$doAsync");
        File videoFile = new File(this.path);
        // A missing file does nothing, and the method still returns Unit.
        if (videoFile.exists()) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("date_added", System.currentTimeMillis());
            contentValues.put("datetaken", System.currentTimeMillis());
            contentValues.put("mime_type", "video/mp4");
            contentValues.put("_data", videoFile.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + "/" + this.context.getPackageName());
                // Setting is_pending to 1 hides the entry from other apps until the copy finishes.
                contentValues.put("is_pending", 1);
                Uri insert = this.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (insert != null) {
                    try {
                        OutputStream byInput = this.context.getContentResolver().openOutputStream(insert);
                        if (byInput != null) {
                            InputStream inputStream = new FileInputStream(videoFile);
                            // Copies in 8 KB chunks until read returns -1 at end of file.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                byInput.write(buffer, 0, read);
                            }
                            byInput.flush();
                            byInput.close();
                            inputStream.close();
                        }
                        if (Build.VERSION.SDK_INT >= 29) {
                            contentValues.clear();
                            // Setting is_pending to 0 publishes the finished video to the gallery.
                            contentValues.put("is_pending", 0);
                            this.context.getContentResolver().update(insert, contentValues, (String) null, (String[]) null);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Before Android 10 no bytes are copied; the row refers to the original file
                // through _data, so that file must stay where it is.
                this.context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
