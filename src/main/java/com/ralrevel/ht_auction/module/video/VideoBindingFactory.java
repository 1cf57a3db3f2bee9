/*
 * Builds a VideoPlayerBinding for an activity by looking up each required child view under the
 * activity's root view, one id at a time in a fixed order. The first id that is not found ends the
 * chain, and its resource name goes into a NullPointerException, so a layout lacking any of the
 * eight views fails instead of producing a partial binding.
 */
package com.ralrevel.ht_auction.module.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.activity.ComponentActivity;

import com.ralrevel.common_eval_sdk.binding.VideoPlayerBinding;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function value (super(1) sets the arity) that takes the activity and returns its
 * binding; VideoPlayerActivity hands it to its view-binding delegate.
 */
public final class VideoBindingFactory extends Lambda implements Function1 {
    public VideoBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentActivity activity = (ComponentActivity) obj;
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Every lookup below searches under this root, which is also cast to RelativeLayout as the
        // binding's root, so a root of another type fails with ClassCastException even when every
        // lookup succeeds.
        View view = ConfigHolder.getRootView(activity);
        // i always holds the id being looked up; when a lookup returns null, control falls out of
        // the nested ifs with i still naming that id, which is what the error message reports.
        int i = R.id.iv_video_pause;
        ImageView ivVideoPause = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_pause);
        if (ivVideoPause != null) {
            i = R.id.iv_video_start;
            ImageView ivVideoStart = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_start);
            if (ivVideoStart != null) {
                i = R.id.iv_video_switch_screen;
                ImageView ivVideoSwitchScreen = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_video_switch_screen);
                if (ivVideoSwitchScreen != null) {
                    i = R.id.ll_bottom_bar;
                    LinearLayout llBottomBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom_bar);
                    if (llBottomBar != null) {
                        i = R.id.progressBar;
                        SeekBar progressBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar != null) {
                            i = R.id.tv_current_time;
                            TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_current_time);
                            if (tvCurrentTime != null) {
                                i = R.id.tv_total_time;
                                TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_total_time);
                                if (tvTotalTime != null) {
                                    i = R.id.videoView;
                                    VideoView videoView = (VideoView) ViewBindings.findChildViewById(view, R.id.videoView);
                                    if (videoView != null) {
                                        // Argument order must match the binding constructor: root,
                                        // pause, start, switch-screen, bottom bar, seek bar,
                                        // current time, total time, then the video view.
                                        return new VideoPlayerBinding((RelativeLayout) view, ivVideoPause, ivVideoStart, ivVideoSwitchScreen, llBottomBar, progressBar, tvCurrentTime, tvTotalTime, videoView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package-qualified name, so a missing tv_total_time yields
        // a message ending in its id/tv_total_time entry.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
