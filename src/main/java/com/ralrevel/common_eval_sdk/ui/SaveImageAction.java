package com.ralrevel.common_eval_sdk.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

/**
 * Adds the image at path to MediaStore images once. Does nothing when the file does not exist.
 */
public final class SaveImageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final String path;

    public SaveImageAction(String path, Context context) {
        super(1);
        this.path = path;
        this.context = context;
    }

    @Override
    public final Object invoke(Object asyncContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((org.jetbrains.anko.AnkoAsyncContext) asyncContext, "$this$doAsync");

        File file = new File(path);
        File imageFile = file;
        if (imageFile.exists()) {
            Uri updatedMetadata = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] extraParams = {"_id"};
            try {
                // Looks the file up by its _data path to skip images already indexed. A query
                // failure is only printed, and the insert still goes ahead.
                Cursor query = this.context.getContentResolver().query(updatedMetadata, extraParams, "_data=?", new String[]{file.getAbsolutePath()}, null);if (query != null) {
                    boolean moveToFirst;
                    try {
                        moveToFirst = query.moveToFirst();
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(query, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(query, (Throwable) null);
                    // the image is already indexed by the media store
                    if (moveToFirst) {
                        return kotlin.Unit.INSTANCE;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", file.getName());
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("date_added", System.currentTimeMillis());
            contentValues.put("_data", file.getAbsolutePath());
            // From API 29 the entry goes under DCIM and stays pending, hidden from other apps,
            // until the copy below finishes.
            if (Build.VERSION.SDK_INT >= 29) {
                contentValues.put("relative_path", Environment.DIRECTORY_DCIM);
                contentValues.put("is_pending", 1);
            }

            // Insert returns null on failure. Nothing more is done then, and no error is reported.
            Uri insert = this.context.getContentResolver().insert(updatedMetadata, contentValues);
            if (insert != null) {
                try {
                    OutputStream byUri = this.context.getContentResolver().openOutputStream(insert);
                    try {
                        if (byUri != null) {
                            FileInputStream fileInput = new FileInputStream(file);
                            try {
                                // Copies the file into the new entry 4 KB at a time.
                                byte[] buffer = new byte[4096];
                                while (true) {
                                    int read = fileInput.read(buffer);
                                    if (read == -1) {
                                        break;
                                    }
                                    byUri.write(buffer, 0, read);
                                }
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(fileInput, th);
                                throw th;
                            }
                            kotlin.io.CloseableKt.closeFinally(fileInput, (Throwable) null);
                            byUri.flush();
                        }

                        // The pending flag is cleared only after a full copy. An exception before
                        // this point leaves the entry pending.
                        if (Build.VERSION.SDK_INT >= 29) {
                            contentValues.clear();
                            contentValues.put("is_pending", 0);
                            this.context.getContentResolver().update(insert, contentValues, (String) null, (String[]) null);
                        }
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(byUri, th);
                        throw th;
                    }

                    kotlin.io.CloseableKt.closeFinally(byUri, (Throwable) null);

                    // The scan broadcast uses the content URI so gallery apps notice the new
                    // entry.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(insert);
                    this.context.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
