/*
 * Click handler that closes the album activity it holds by calling closeAlbum with false, whatever
 * view was clicked.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.view.View;

import com.xhe.photoalbum.PhotoAlbumActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final PhotoAlbumActivity activity;

    public CloseClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeAlbum(false);
    }
}
