/*
 * Resolves a content or file Uri to a filesystem path. For apps targeting API 29 or later, it
 * copies the Uri's content into an "albumCache" folder and returns the path of that copy. For
 * older targets, it maps document URIs from the external storage, downloads and media providers to
 * paths. It reads the "_data" column for those and for plain content URIs through the shared
 * helper getDataColumn. closeQuietly releases the copy streams whether the copy succeeds or fails.
 */
package com.ralrevel.common_eval_sdk.media4;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ContentUriUtils {
    /**
     * A null argument is skipped, and a failing close is only printed, so callers can use this in
     * finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File getAlbumCacheDir(Context context) {
        // Falls back to the internal cache directory only when external storage is both not
        // mounted and removable. In every other case the external cache directory is used.
        return new File((!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) ? context.getCacheDir() : context.getExternalCacheDir(), "albumCache");
    }

    /**
     * Returns the "_data" value of the first row, or null if the cursor is null or empty. The
     * cursor is closed on every path, and any query error is rethrown after closing.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String[] projection = {"_data"};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                String string = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                cursor.close();
                return string;
            }
            if (cursor != null) {
                cursor.close();
            }
            return null;
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
    }

    @TargetApi(19)
    public static String getPathFromUri(Context context, Uri uri) {
        // The app's targetSdkVersion decides the branch, not the device's Android version. For
        // example, an app targeting 28 on a newer device still takes the path-mapping branch.
        boolean isBeforeQ = context.getApplicationInfo().targetSdkVersion < 29;
        if (!isBeforeQ) {
            // Copy the content into the album cache and return the path of the copy
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver == null) {
                    return null;
                }
                // A null cursor or an empty result makes the next lines throw, and the catch below
                // turns that into a null result.
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                int columnIndex = cursor.getColumnIndex("_display_name");
                cursor.moveToFirst();
                String displayName = cursor.getString(columnIndex);
                File cacheDir = getAlbumCacheDir(context);
                if (!cacheDir.exists()) {
                    cacheDir.mkdir();
                }
                // The copy is named after the display name, so a second Uri with the same name
                // overwrites the earlier copy.
                File file = new File(cacheDir, displayName);
                // The canonical path must stay inside the cache folder. A display name such as
                // "../x" resolves outside it, so the method returns null without copying.
                if (!file.getCanonicalPath().startsWith(cacheDir.getCanonicalPath() + File.separator)) {
                    cursor.close();
                    return null;
                }
                inputStream = contentResolver.openInputStream(uri);
                outputStream = new FileOutputStream(file);
                // Copies in 8 KB chunks until read returns -1 at end of stream.
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                cursor.close();
                return file.getPath();
            } catch (Exception e) {
                return null;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // A document id such as "primary:DCIM/a.jpg" splits into a volume and a relative
                // path. Only the primary volume is mapped; any other volume falls through to null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else {
                if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    // The document id is parsed as a long. A non-numeric id throws
                    // NumberFormatException, which this method does not catch.
                    String documentId = DocumentsContract.getDocumentId(uri);
                    return getDataColumn(context,
                            ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                    Long.valueOf(documentId)), null, null);
                }
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    String type = split[0];
                    Uri contentUri = null;
                    // The id's prefix picks the media collection. An unrecognised prefix leaves
                    // contentUri null, and that null is still passed to the query.
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    // Looks the row up by "_id" equal to the part after the colon.
                    return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else {
            // A content URI that is not a document is queried directly for "_data". A file URI
            // returns its path, and any other scheme returns null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return getDataColumn(context, uri, null, null);
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }
}
