package com.ralrevel.common_eval_sdk.media;

import android.database.Cursor;
import android.net.Uri;

/**
 * A cursor source to use to fetch cursors for a given uri.
 */
public interface CursorSource {
    Cursor query(Uri uri);
}
