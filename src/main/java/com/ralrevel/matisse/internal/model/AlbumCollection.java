/*
 * Builds a media-store query for pictures, optionally also videos, limited to one album unless it
 * is the all-media album, and hands the cursor to its Callbacks. The loader manager owns the
 * loader under a fixed id. A second load therefore reuses the existing loader and its first
 * arguments instead of querying again.
 */
package com.ralrevel.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.ralrevel.matisse.internal.entity.Album;
import com.ralrevel.matisse.internal.entity.SelectionSpec;

import java.lang.ref.WeakReference;

/**
 * Loads the media of one album from the media store through the activity's loader manager; the
 * caller sets context, loaderManager and callbacks before load.
 */
public class AlbumCollection implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 2;
    private static final String[] COLUMNS = {MediaStore.Files.FileColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATA};
    public WeakReference<Context> context;
    public LoaderManager loaderManager;
    public Callbacks callbacks;

    public interface Callbacks {
        void onMediaLoad(Cursor cursor);

        void onMediaReset();
    }

    /**
     * The album and capture flag travel in the loader Bundle under fixed keys. loaderManager must
     * be set before this is called.
     */
    public void load(Album album, boolean capture) {
        Bundle args = new Bundle();
        args.putParcelable("args_album", album);
        args.putBoolean("args_enable_capture", capture);
        loaderManager.initLoader(LOADER_ID, args, this);
    }

    /**
     * Destroys the loader and drops callbacks, so later results are ignored by onLoadFinished.
     */
    public void destroy() {
        if (loaderManager != null) loaderManager.destroyLoader(LOADER_ID);
        callbacks = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Album album = args == null ? null : args.getParcelable("args_album");
        // Videos are queried only when the picker is not images-only and more than five types are
        // configured. ofImage() has 5 entries and gives images only; ofAll() has 10 and adds
        // videos.
        boolean video = !SelectionSpec.getInstance().onlyShowImages() && SelectionSpec.getInstance().mimeTypes != null
                && SelectionSpec.getInstance().mimeTypes.size() > 5;
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + (video ? " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : "");
        String[] selectionArgs = null;
        // A real album adds a bucket_id filter as a bound argument. The parentheses keep the OR
        // inside the media-type test, so the filter applies to both types.
        if (album != null && !album.isAll()) {
            selection = "(" + selection + ") AND bucket_id=?";
            selectionArgs = new String[]{album.id};
        }
        // Results come newest-modified first. context must still hold its Context at this point.
        return new CursorLoader(context.get(), MediaStore.Files.getContentUri("external"), COLUMNS, selection, selectionArgs,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Results that arrive after destroy, or after the Context is gone, are dropped.
        if (callbacks == null || context == null || context.get() == null) return;
        // A null cursor becomes an empty cursor with the same columns, so callbacks never receive
        // null.
        callbacks.onMediaLoad(data != null ? data : new MatrixCursor(COLUMNS));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (callbacks != null) callbacks.onMediaReset();
    }
}
