/*
 * Grid item click handler that opens the preview at the clicked position, over the pictures of the
 * folder at activity.currentFolderIndex, passing false as the last showPreview argument.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.view.View;

import com.ralrevel.common_eval_sdk.photocallback.ItemClickCallback;
import com.ralrevel.common_eval_sdk.photomodel.PhotoFolder;
import com.xhe.photoalbum.PhotoAlbumActivity;

public final class ItemClickListener implements ItemClickCallback {
    public final PhotoAlbumActivity activity;

    public ItemClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position must be a valid index into that folder's pictures list, since it is passed
        // straight through as the starting page.
        PhotoAlbumActivity.showPreview(activity, position,
                ((PhotoFolder) activity.folders.get(activity.currentFolderIndex)).pictures, false, activity);
    }
}
