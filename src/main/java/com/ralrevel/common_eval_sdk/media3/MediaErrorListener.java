/*
 * Routes MediaPlayer error callbacks by a type code. Type 0 forwards to the demo player activity's
 * static handler and returns its result, and any other type returns false. Two shared instances
 * exist: demo with type 0 and videoPlayer with type 1.
 */
package com.ralrevel.common_eval_sdk.media3;

import android.media.MediaPlayer;

import com.ralrevel.common_eval_sdk.packages.take_video.VideoDemoPlayerActivity;

public final class MediaErrorListener implements MediaPlayer.OnErrorListener {
    public static final MediaErrorListener demo = new MediaErrorListener(0);
    public static final MediaErrorListener videoPlayer = new MediaErrorListener(1);
    public final int type;

    public MediaErrorListener(int type) {
        this.type = type;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (type) {
            case 0:
                return VideoDemoPlayerActivity.onVideoError(mediaPlayer, what, extra);
            default:
                // any other player leaves the error unhandled
                return false;
        }
    }
}
