/*
 * Scroll listener for the album's RecyclerView that ties Glide image requests to the scroll state,
 * using the activity's albumActivity field as the Glide context.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xhe.photoalbum.PhotoAlbumActivity;

public final class GlideScrollListener extends RecyclerView.OnScrollListener {
    public final PhotoAlbumActivity activity;

    public GlideScrollListener(PhotoAlbumActivity activity) {
        this.activity = activity;
    }

    // image loading is paused while the list moves and resumed when it is idle
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Both DRAGGING and SETTLING pause requests, so loading stays off through a fling until
        // the list reaches IDLE; any other state value passes through the switch with no action.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                // Each branch skips Glide when albumActivity is null, and a thrown exception is
                // printed rather than propagated out of the scroll callback.
                try {
                    if (activity.albumActivity != null) {
                        Glide.with(activity.albumActivity).resumeRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                try {
                    if (activity.albumActivity != null) {
                        Glide.with(activity.albumActivity).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                try {
                    if (activity.albumActivity != null) {
                        Glide.with(activity.albumActivity).pauseRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
