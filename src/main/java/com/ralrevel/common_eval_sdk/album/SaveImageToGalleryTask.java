/*
 * Background job, run through Anko's doAsync, that puts an existing image file into the MediaStore
 * images collection. It first looks for a row whose _data equals the file's absolute path and
 * stops if one exists. Otherwise it inserts a JPEG row, streams the file into the new item, clears
 * the pending flag on API 29 and up, and broadcasts a media scan request for the new URI. A lookup
 * failure is logged and the insert still goes ahead. A failure while copying is logged and ends
 * the job.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import org.jetbrains.anko.AnkoAsyncContext;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveImageToGalleryTask extends Lambda implements Function1 {
    public final Context $context;
    public final String $filePath;

    public SaveImageToGalleryTask(String str, Context context) {
        super(1);
        this.$filePath = str;
        this.$context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The receiver is checked for null, but the job uses only the captured path and context.
        Intrinsics.checkNotNullParameter((AnkoAsyncContext) obj, "$this$doAsync");
        File file = new File(this.$filePath);
        // A missing file does nothing and returns Unit.
        if (file.exists()) {
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = {"_id"};
            String[] selectionArgs = {file.getAbsolutePath()};
            try {
                // The row is looked up by absolute path, so a match means the image is already
                // indexed and no duplicate row is inserted.
                Cursor cursor = this.$context.getContentResolver().query(uri, projection, "_data=?", selectionArgs, null);
                if (cursor != null) {
                    boolean moveToFirst;
                    try {
                        moveToFirst = cursor.moveToFirst();
                    } catch (Throwable throwable) {
                        CommonUtils.closeFinally(cursor, throwable);
                        throw throwable;
                    }
                    CommonUtils.closeFinally(cursor, null);
                    if (moveToFirst) {
                        // the image is already in the media store
                        return Unit.INSTANCE;
                    }
                }
            } catch (Exception e) {
                // A failed lookup is treated as "not found", so the insert below still runs.
                e.printStackTrace();
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", file.getName());
            // The MIME type is always image/jpeg, whatever the file's real format.
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("date_added", Long.valueOf(System.currentTimeMillis()));
            contentValues.put("_data", file.getAbsolutePath());
            // On API 29 and newer the item goes under DCIM and is marked pending. Other apps don't
            // see it until the pending flag is reset after the copy.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", Environment.DIRECTORY_DCIM);
                contentValues.put("is_pending", (Integer) 1);
            }
            // A null URI skips the copy and the broadcast. Exceptions thrown by insert itself are
            // not caught in this method.
            Uri itemUri = this.$context.getContentResolver().insert(uri, contentValues);
            if (itemUri != null) {
                try {
                    OutputStream outputStream = this.$context.getContentResolver().openOutputStream(itemUri);
                    try {
                        // A null stream skips the copy but still clears the pending flag and sends
                        // the scan broadcast.
                        if (outputStream != null) {
                            FileInputStream fileInputStream = new FileInputStream(file);
                            try {
                                // The file is copied in 4096-byte chunks until read returns -1.
                                // For example, a 10000-byte file takes writes of 4096, 4096 and
                                // 1808 bytes.
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = fileInputStream.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    outputStream.write(buffer, 0, read);
                                }
                            } catch (Throwable throwable) {
                                CommonUtils.closeFinally(fileInputStream, throwable);
                                throw throwable;
                            }
                            CommonUtils.closeFinally(fileInputStream, null);
                            outputStream.flush();
                        }
                        // The pending flag is cleared only after the copy and flush, so the item
                        // becomes visible with its full content.
                        if (Build.VERSION.SDK_INT >= 29) {
                            contentValues.clear();
                            contentValues.put("is_pending", (Integer) 0);
                            this.$context.getContentResolver().update(itemUri, contentValues, null, null);
                        }
                    } catch (Throwable throwable) {
                        CommonUtils.closeFinally(outputStream, throwable);
                        throw throwable;
                    }
                    CommonUtils.closeFinally(outputStream, null);
                    // The scan request carries the content URI of the new item, not a file path.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(itemUri);
                    this.$context.sendBroadcast(intent);
                } catch (Exception e2) {
                    // Any failure while opening, copying or updating is only logged, and the row
                    // inserted above is left as it is.
                    e2.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
