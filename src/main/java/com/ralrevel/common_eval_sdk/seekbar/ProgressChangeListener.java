/*
 * Turns a 0 to 100 seek bar value into a position in the activity's VideoView; only changes made
 * by the user cause a seek.
 */
package com.ralrevel.common_eval_sdk.seekbar;

import android.widget.SeekBar;
import android.widget.VideoView;

import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;

/** Dragging the player's progress bar (0 to 100) moves the video to that share of its length. */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final VideoPlayerActivity activity;

    public ProgressChangeListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code is ignored, so setProgress calls never cause a seek.
        if (!fromUser) return;
        VideoView video = activity.getBinding().videoView;
        // The duration is widened to long before multiplying, which avoids int overflow for
        // durations above about 21,474,836 ms. For example, 60,000 ms at 25 seeks to 15,000 ms.
        video.seekTo((int) ((long) video.getDuration() * progress / 100));
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) { }
    @Override public void onStopTrackingTouch(SeekBar seekBar) { }
}
