/*
 * Handles taps on the video tile. A read-only record plays the stored path in VideoPlayerActivity.
 * An editable record with no path first asks for camera and audio permission, then hands off to
 * DelegatingSuccessCallback. An editable record that has a path plays it.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.content.Context;
import android.content.Intent;

import com.ralrevel.common_eval_sdk.dialog.DelegatingSuccessCallback;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.permission.Permission2;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;
import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class VideoItemClickHandler extends Lambda implements Function2 {
    /**
     * Read on each tap, so a changed editor flag or video takes effect without a new handler.
     */
    public final StashDetailInfo info;
    public final StashDetailActivity activity;

    public VideoItemClickHandler(StashDetailInfo stashDetailInfo, StashDetailActivity stashDetailActivity) {
        super(2);
        this.info = stashDetailInfo;
        this.activity = stashDetailActivity;
    }

    @Override
    public final Object invoke(Object holder, Object item) {
        VideoItem videoItem = (VideoItem) item;
        // Read-only records always open the player, even when the path is blank.
        if (this.info.getEditor() == 0) {
            Context context = this.activity;
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            // The path goes under the "url" extra; Arrays.copyOf makes a one-element array for the
            // varargs call.
            ViewBindings.putExtras(intent, Arrays.copyOf(new Pair[]{new Pair("url", videoItem.getPath())}, 1));
            context.startActivity(intent);
        } else if (StringsKt.isBlank(videoItem.getPath())) {
            // no video yet: ask for camera and microphone before recording
            Permission2.Builder request = Permission2.create(this.activity, "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO");
            // Recording is started only from the callback, after both permissions are granted; 5
            // is passed through unchanged.
            request.requestWith(new DelegatingSuccessCallback(this.activity, this.info, 5));
        } else {
            // Editable with an existing video: a tap plays it, and deleting goes through the
            // tile's delete icon.
            Context context2 = this.activity;
            Intent intent2 = new Intent(context2, VideoPlayerActivity.class);
            ViewBindings.putExtras(intent2, Arrays.copyOf(new Pair[]{new Pair("url", videoItem.getPath())}, 1));
            context2.startActivity(intent2);
        }
        return Unit.INSTANCE;
    }
}
