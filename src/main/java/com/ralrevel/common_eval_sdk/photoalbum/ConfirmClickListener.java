/*
 * On confirm, opens the preview at the first photo with a copy of the activity's selection, and
 * does nothing when the selection is empty.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.view.View;

import com.ralrevel.common_eval_sdk.photomodel.PhotoItem;
import com.xhe.photoalbum.PhotoAlbumActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PhotoAlbumActivity activity;

    public ConfirmClickListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedPhotos.size() <= 0) return;

        // preview a copy of the current selection
        activity.previewPhotos = new ArrayList<>(Arrays.asList(new PhotoItem[activity.selectedPhotos.size()]));
        Collections.copy(activity.previewPhotos, activity.selectedPhotos);
        PhotoAlbumActivity.showPreview(activity, 0, activity.previewPhotos, true, activity);
    }
}
