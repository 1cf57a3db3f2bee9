/*
 * Handles MediaPlayer's prepared callback for one of two activities, chosen by a type code. Type 0
 * passes the player to the demo activity's static onPrepared. Any other type writes the video
 * view's formatted duration into the video player activity's duration label.
 */
package com.ralrevel.common_eval_sdk.media3;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.packages.take_video.VideoDemoPlayerActivity;
import com.ralrevel.ht_auction.module.video.VideoPlayerActivity;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final AppCompatActivity owner;

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (type) {
            case 0:
                VideoDemoPlayerActivity.onPrepared((VideoDemoPlayerActivity) this.owner, mediaPlayer);
                return;
            default: {
                // The cast throws ClassCastException unless owner is that activity, so every
                // non-zero type must be paired with a VideoPlayerActivity owner.
                VideoPlayerActivity activity = (VideoPlayerActivity) this.owner;
                // show the total length once the video is prepared
                int duration = activity.getBinding().videoView.getDuration();
                activity.getBinding().tvDuration.setText(activity.timeFormat.format(Integer.valueOf(duration)));
                return;
            }
        }
    }

    public MediaPreparedListener(AppCompatActivity owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
