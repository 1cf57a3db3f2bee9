/*
 * Background job, run through Anko's doAsync, that adds an existing file to the MediaStore video
 * collection as video/mp4. On API 29 and newer it inserts a pending row, copies the file's bytes
 * into it and then clears the pending flag. On older versions it only inserts a row whose _data
 * points at the file, with no copy. A missing file does nothing.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import org.jetbrains.anko.AnkoAsyncContext;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveVideoToGalleryTask extends Lambda implements Function1 {
    public final Context $context;
    public final String $filePath;

    public SaveVideoToGalleryTask(String str, Context context) {
        super(1);
        this.$filePath = str;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((AnkoAsyncContext) obj, "$this$doAsync");
        File file = new File(this.$filePath);
        if (file.exists()) {
            ContentValues contentValues = new ContentValues();
            // date_added and datetaken both get the current time in milliseconds.
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("mime_type", "video/mp4");
            contentValues.put("_data", file.getAbsolutePath());
            if (Build.VERSION.SDK_INT >= 29) {
                // The relative path is Movies plus the package name. For example, package
                // com.example.app gives Movies/com.example.app.
                contentValues.put("relative_path", Environment.DIRECTORY_MOVIES + '/' + this.$context.getPackageName());
                contentValues.put("is_pending", (Integer) 1);
                // A null URI from insert skips the copy and the flag update.
                Uri uri = this.$context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (uri != null) {
                    try {
                        OutputStream outputStream = this.$context.getContentResolver().openOutputStream(uri);
                        if (outputStream != null) {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            // The file is copied in 8192-byte chunks. For example, a 20000-byte
                            // file is written as 8192, 8192 and 3616 bytes.
                            byte[] buffer = new byte[8192];
                            while (true) {
                                int read = fileInputStream.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            // The streams are flushed and closed here, once the loop ends.
                            outputStream.flush();
                            outputStream.close();
                            fileInputStream.close();
                        }
                        // This step runs whether or not a stream was opened, and it makes the row
                        // visible to other apps.
                        contentValues.clear();
                        contentValues.put("is_pending", (Integer) 0);
                        this.$context.getContentResolver().update(uri, contentValues, null, null);
                    } catch (IOException e) {
                        // Only IOException is caught. It is logged, and the pending flag is left
                        // at 1.
                        e.printStackTrace();
                    }
                }
            } else {
                // Before API 29 only the row is inserted, and it relies on _data naming the
                // existing file. The returned URI is not used.
                this.$context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            }
        }
        return Unit.INSTANCE;
    }
}
