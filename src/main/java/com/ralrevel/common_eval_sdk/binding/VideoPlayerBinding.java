/*
 * Holds the video player screen's views and exposes each one under several names, so helper code
 * that uses different names reaches the same objects. Only nine views are passed in; every further
 * field is assigned from one of them in the constructor.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_video_player, in the order VideoBindingFactory passes them, with the names the player uses.
 */
public final class VideoPlayerBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView ivVideoPause;
    public final ImageView ivVideoStart;
    public final ImageView ivVideoSwitchScreen;
    public final LinearLayout llBottomBar;
    public final SeekBar progressBar;
    public final TextView tvCurrentTime;
    public final TextView tvTotalTime;
    public final VideoView videoView;
    /**
     * From here down, each field is another name for a view above: pauseButton is ivVideoPause,
     * startButton is ivVideoStart, bottomBar is llBottomBar, and so on. Because the fields are
     * final, an alias can never come to point at a different view from its original.
     */
    public final ImageView pauseButton;
    public final ImageView startButton;
    public final ImageView switchScreenButton;
    public final LinearLayout bottomBar;
    public final TextView currentTimeText;
    public final TextView totalTimeText;
    /** More names the player helpers use for the same views. */
    public final VideoView videoLayout;
    public final ImageView fullScreenButton;
    public final LinearLayout controlBar;
    public final TextView tvDuration;

    /**
     * Takes only the nine distinct views and fills the ten alias fields from them. As a result
     * ivVideoSwitchScreen, llBottomBar and tvTotalTime each appear in three fields, videoView in
     * two, and progressBar in one.
     */
    public VideoPlayerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivVideoPause, @NonNull ImageView ivVideoStart, @NonNull ImageView ivVideoSwitchScreen, @NonNull LinearLayout llBottomBar, @NonNull SeekBar progressBar, @NonNull TextView tvCurrentTime, @NonNull TextView tvTotalTime, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.ivVideoPause = ivVideoPause;
        this.ivVideoStart = ivVideoStart;
        this.ivVideoSwitchScreen = ivVideoSwitchScreen;
        this.llBottomBar = llBottomBar;
        this.progressBar = progressBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
        this.videoView = videoView;
        this.pauseButton = ivVideoPause;
        this.startButton = ivVideoStart;
        this.switchScreenButton = ivVideoSwitchScreen;
        this.bottomBar = llBottomBar;
        this.currentTimeText = tvCurrentTime;
        this.totalTimeText = tvTotalTime;
        this.videoLayout = videoView;
        this.fullScreenButton = ivVideoSwitchScreen;
        this.controlBar = llBottomBar;
        this.tvDuration = tvTotalTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
