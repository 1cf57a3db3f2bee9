/*
 * Receives the result of the video recording screen. It reads the output file path from the
 * returned Intent, stores it on the record's VideoItem, and refreshes the video list so the tile
 * shows the recording. On API levels above 29 it also starts a VideoPathJob in AppScope with that
 * path and the activity. Empty or missing results leave everything unchanged.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.task.AppScope;
import com.ralrevel.common_eval_sdk.task.VideoPathJob;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Registered as an activity result callback; holds the record and screen it updates.
 */
public final class StashVideoResultListener implements ActivityResultCallback {
    public final StashDetailActivity activity;
    public final StashDetailInfo info;

    public StashVideoResultListener(StashDetailInfo stashDetailInfo, StashDetailActivity stashDetailActivity) {
        this.info = stashDetailInfo;
        this.activity = stashDetailActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        String str;
        StashDetailInfo info = this.info;
        StashDetailActivity activity = this.activity;
        Intent intent = ((ActivityResult) result).getData();
        // A result with no data Intent, such as a cancelled recording, is ignored.
        if (intent == null) {
            return;
        }
        // path of the recorded video file
        String stringExtra = intent.getStringExtra("com.jmolsmobile.extraoutputfilename");
        // A null or empty path means nothing was recorded, so the item and list stay as they were.
        if (!ViewBindings.isNullOrEmpty(stringExtra)) {
            // A record without a VideoItem still gets the list refresh, but no path is stored.
            VideoItem video = info.getVideo();
            if (video != null) {
                if (stringExtra == null) {
                    str = "";
                } else {
                    str = stringExtra;
                }
                video.setPath(str);
            }
            // The adapter may be null if the list has not been set up; then the refresh is
            // skipped.
            RecyclerView.Adapter adapter = activity.getBinding().rvVideo.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Only on API levels above 29 is the path also handed to VideoPathJob, run on the
            // Default dispatcher.
            if (Build.VERSION.SDK_INT > 29) {
                AppScope scope = AppScope.INSTANCE;
                BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new VideoPathJob(stringExtra, activity));
            }
        }
    }
}
