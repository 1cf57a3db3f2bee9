/*
 * Plays one video, taken from the url intent extra, in a VideoView with its own control bar: start
 * and pause buttons, a switch-screen button, a seek bar and time labels. All views come through a
 * VideoPlayerBinding built by VideoBindingFactory. A PlayerHandler message loop, started in
 * onResume and cancelled in onPause, polls the VideoView every 100 ms to move the seek bar and
 * clock. A second delayed message hides the control bar two seconds after resume or after the last
 * touch release. The start and pause methods keep exactly one of the two buttons visible.
 */
package com.ralrevel.ht_auction.module.video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.common_eval_sdk.binding.VideoPlayerBinding;
import com.ralrevel.common_eval_sdk.seekbar.ProgressChangeListener;
import com.ralrevel.common_eval_sdk.config.ConfigHolder;
import com.ralrevel.common_eval_sdk.media3.MediaErrorListener;
import com.ralrevel.common_eval_sdk.media3.MediaPreparedListener;
import com.ralrevel.common_eval_sdk.loadmore.SaveClickListener;
import kotlin.jvm.internal.Reflection;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.vincamera.ChangeClickListener;
import com.ralrevel.common_eval_sdk.vincamera.IndexedClickListener;
import com.huitong.yunhuipai.R;

import java.text.SimpleDateFormat;
import java.util.Objects;
import java.util.TimeZone;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

public final class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Holds the property reference the binding delegate is read through; getBinding passes element
     * 0.
     */
    public static final KProperty<Object>[] properties;
    public String url;
    /**
     * Checked in onResume to bring the layout back to portrait; portScreenSetting resets it to
     * false.
     */
    public boolean isFullScreen;
    public final ViewBindingProperty bindingDelegate;
    public final PlayerHandler handler;
    /**
     * Formats playback positions in milliseconds as minutes and seconds; the UTC zone makes the
     * value read as a plain duration, so 30000 ms shows 00:30 instead of being shifted by the
     * device's zone offset.
     */
    public SimpleDateFormat timeFormat;

    static {
        KProperty<Object>[] array = new KProperty[1];
        PropertyReference1Impl property = new PropertyReference1Impl(VideoPlayerActivity.class, "binding", "getBinding()Lcom/ralrevel/ht_auction/databinding/ActivityVideoPlayerBinding;", 0);
        Reflection.property1(property);
        array[0] = property;
        properties = array;
    }

    public VideoPlayerActivity() {
        super(R.layout.activity_video_player);
        ConfigHolder.Key key = ConfigHolder.KEY;
        ConfigHolder.Key key2 = ConfigHolder.KEY;
        // The binding is created from VideoBindingFactory, and every view access in this class
        // goes through getBinding.
        this.bindingDelegate = (ViewBindingProperty) CommonUtils.viewBinding(this, new VideoBindingFactory());
        // Created on the thread that constructs the activity, the main thread, so its messages run
        // on the UI thread and may touch views.
        this.handler = new PlayerHandler();
        this.timeFormat = new SimpleDateFormat("mm:ss");
        this.timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public final VideoPlayerBinding getBinding() {
        return (VideoPlayerBinding) this.bindingDelegate.getValue(this, properties[0]);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // May be null when the extra is absent; it reaches setVideoPath unchanged in startVideo.
        String stringExtra = getIntent().getStringExtra("url");
        this.url = stringExtra;
        // The pause, switch-screen and start buttons get their click handlers from shared listener
        // classes that receive this activity.
        getBinding().pauseButton.setOnClickListener(new IndexedClickListener(this, 11));
        getBinding().switchScreenButton.setOnClickListener(new SaveClickListener(this, 14));
        getBinding().startButton.setOnClickListener(new ChangeClickListener(this, 8));
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        Intrinsics.checkNotNullExpressionValue(windowManager, "context.windowManager");
        Display defaultDisplay = windowManager.getDefaultDisplay();
        Intrinsics.checkNotNullExpressionValue(defaultDisplay, "context.windowManager.defaultDisplay");
        // getRealMetrics measures the full display, including system bar areas, so the height
        // below is a share of the physical screen height.
        defaultDisplay.getRealMetrics(metrics);
        // The video takes 3/8 of the screen height in portrait
        int height = (int) (((float) metrics.heightPixels) * 3.0f / 8);
        // Full width (-1 is MATCH_PARENT) at the computed height, e.g. a 2400 px tall screen gives
        // 2400 * 3 / 8 = 900 px; rule 13 is CENTER_IN_PARENT.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, height);
        params.addRule(13);
        getBinding().videoView.setLayoutParams(params);
        getBinding().videoView.setOnPreparedListener(new MediaPreparedListener(this, 1));
        getBinding().videoView.setOnErrorListener(MediaErrorListener.videoPlayer);
        getBinding().progressBar.setOnSeekBarChangeListener(new ProgressChangeListener(this));
        // Playback begins as soon as the activity is created, before onResume starts the progress
        // loop.
        startVideo();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops playback so the VideoView releases its player when the activity goes away.
        getBinding().videoView.stopPlayback();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removing pending message 0 breaks the self-repeating progress loop, so the next onResume
        // starts a single new loop instead of running two side by side.
        this.handler.removeMessages(0);
        // Also swaps in the start button, so the user resumes playback by hand.
        pauseVideoClick();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Starts the progress loop at once; each run re-posts itself.
        this.handler.sendEmptyMessage(0);
        getBinding().bottomBar.setVisibility(View.VISIBLE);
        // The bar is shown now and hidden by message 1 after 2000 ms, unless a touch release
        // resets the timer.
        this.handler.sendEmptyMessageDelayed(1, 2000);
        if (this.isFullScreen) {
            portScreenSetting();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int action = event.getAction();
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP: pressing shows the control bar, and
        // releasing restarts the hide timer.
        if (action != 0) {
            if (action == 1) {
                // Dropping the pending hide first stops an earlier timer from hiding the bar less
                // than two seconds after this release.
                this.handler.removeMessages(1);
                this.handler.sendEmptyMessageDelayed(1, 2000);
            }
        } else {
            getBinding().bottomBar.setVisibility(View.VISIBLE);
        }
        return super.onTouchEvent(event);
    }

    public final void pauseVideoClick() {
        getBinding().pauseButton.setVisibility(View.GONE);
        getBinding().startButton.setVisibility(View.VISIBLE);
        getBinding().videoView.pause();
    }

    public final void portScreenSetting() {
        // 1 is SCREEN_ORIENTATION_PORTRAIT; it is requested only when a different orientation is
        // set.
        if (getRequestedOrientation() != 1) {
            setRequestedOrientation(1);
        }
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // -1025 has every bit set except 1024 (FLAG_FULLSCREEN), so this clears only the
        // fullscreen flag and keeps the others.
        attributes.flags = (attributes.flags & -1025);
        getWindow().setAttributes(attributes);
        // 512 is FLAG_LAYOUT_NO_LIMITS.
        getWindow().clearFlags(512);
        // The video then fills the parent in both directions, centred.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.addRule(13);
        getBinding().videoView.setLayoutParams(params);
        // The icon shows the action for entering fullscreen again.
        getBinding().switchScreenButton.setImageResource(R.drawable.ic_video_fullscreen);
        getBinding().bottomBar.setAlpha(1.0f);
        this.isFullScreen = false;
    }

    public final void startVideo() {
        getBinding().startButton.setVisibility(View.GONE);
        getBinding().pauseButton.setVisibility(View.VISIBLE);
        // The source is set each time here; startVideoClick alone only resumes the current source
        // from its position.
        getBinding().videoView.setVideoPath(this.url);
        startVideoClick();
    }

    public final void startVideoClick() {
        getBinding().startButton.setVisibility(View.GONE);
        getBinding().pauseButton.setVisibility(View.VISIBLE);
        getBinding().videoView.start();
    }

    // Message 0 refreshes progress and time every 100 ms; message 1 hides the bottom bar
    public final class PlayerHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            // what 0 is the progress tick and 1 the hide-bar timeout; other values are ignored.
            int what = msg.what;
            if (what != 0) {
                if (what == 1) {
                    VideoPlayerActivity activity = VideoPlayerActivity.this;
                    activity.getBinding().bottomBar.setVisibility(View.INVISIBLE);
                }
            } else {
                VideoPlayerActivity activity = VideoPlayerActivity.this;
                int duration = activity.getBinding().videoView.getDuration();
                int currentPosition = activity.getBinding().videoView.getCurrentPosition();
                // The position is scaled by 100 before integer division to get a whole percentage,
                // e.g. 30000 ms of 120000 ms gives 3000000 / 120000 = 25.
                int i = currentPosition * 100;
                int progress;
                try {
                    progress = i / duration;
                } catch (ArithmeticException e) {
                    e.printStackTrace();
                    progress = 0;
                }
                activity.getBinding().progressBar.setProgress(progress);
                // format(Object) treats the Integer as milliseconds since the epoch and prints it
                // with the UTC mm:ss pattern.
                activity.getBinding().currentTimeText.setText(activity.timeFormat.format(Integer.valueOf(currentPosition)));
                // At or near the end (99 percent, or position equal to duration), the start button
                // comes back so playback can be started again.
                if (progress >= 99 || currentPosition == duration) {
                    activity.getBinding().pauseButton.setVisibility(View.GONE);
                    activity.getBinding().startButton.setVisibility(View.VISIBLE);
                }
                // Re-posts itself, which keeps the loop running until onPause removes it.
                sendEmptyMessageDelayed(0, 100);
            }
        }
    }
}
