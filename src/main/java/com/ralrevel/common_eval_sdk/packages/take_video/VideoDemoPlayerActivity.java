/*
 * Plays one demo video, whose path arrives as the "url" intent extra, in a VideoView with a seek
 * bar, elapsed and total time labels, start and pause icons and a full-screen toggle. onCreate
 * wires the click listeners, sizes the view and starts playback. The inner Handler then loops
 * every 100 ms to copy the player position into the seek bar and the current-time label. It also
 * hides the bottom bar a set delay after it is shown. The fullscreen flag is shared by
 * switchScreen, the two layout methods and onResume, and every time label formats a millisecond
 * count through the shared mm:ss formatter.
 */
package com.ralrevel.common_eval_sdk.packages.take_video;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.base.BaseActivity;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class VideoDemoPlayerActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    /**
     * Message codes for the Handler: UPDATE_PROGRESS reschedules itself, so once started it
     * repeats until stop removes it.
     */
    private static final int UPDATE_PROGRESS = 0;

    /**
     * Created with the activity, so its messages run on the thread that built the activity, where
     * the views may be touched.
     */
    private final VideoProgressUpdater updater = new VideoProgressUpdater();
    private static final int DISMISS_PROGRESS_BAR = 1;
    /**
     * Delay in milliseconds before the bottom bar hides, used after onResume and after each touch
     * release.
     */
    private static final int dismissTime = 2000;

    private String url;

    /**
     * Formats a millisecond count as minutes and seconds; onCreate sets it to UTC so the count is
     * not shifted by the device's time zone, e.g. 75000 ms prints as 01:15.
     */
    private SimpleDateFormat df = new SimpleDateFormat("mm:ss");
    /**
     * True only while fullScreenSetting's layout is applied; portScreenSetting clears it.
     */
    private boolean fullscreen;

    // Refreshes the playback progress every 100 ms and hides the bottom bar on request.
    public final class VideoProgressUpdater extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    updateVideoProgress();
                    // Rescheduling here is what makes the refresh a loop; without it the bar would
                    // update once per start call.
                    sendEmptyMessageDelayed(UPDATE_PROGRESS, 100L);
                    break;
                case DISMISS_PROGRESS_BAR:
                    hiddenBottomBar();
                    break;
                default:
                    break;
            }
        }

        public final void start() {
            // 0 is UPDATE_PROGRESS, so this begins the 100 ms loop; calling it again before stop
            // would run two loops at once.
            sendEmptyMessage(0);
        }

        public final void stop() {
            // Removes only pending refresh messages; a queued bar-hide message stays in the queue.
            removeMessages(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_eval_sdk_activity_video_demo_player);
        CommonUtils.initTitleBar(this, "示例");

        String stringExtra = getIntent().getStringExtra("url");
        url = stringExtra;
        df.setTimeZone(TimeZone.getTimeZone("UTC"));

        ((ImageView) findViewById(R.id.iv_video_pause))
                .setOnClickListener(view -> pauseVideoClick());
        ((ImageView) findViewById(R.id.iv_video_switch_screen))
                .setOnClickListener(view -> switchScreen());
        ((ImageView) findViewById(R.id.iv_video_start))
                .setOnClickListener(view -> startVideoClick());

        // The view gets its listeners before startVideo sets the path, so the prepared callback
        // that fills the total-time label is in place before any preparation happens.
        initVideoView();
        startVideo();
    }

    private final void initVideoView() {
        // Height is three eighths of the screen height, e.g. 1920 px gives 720 px.
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) ((getResources().getDisplayMetrics().heightPixels * 3.0F) / 8));
        rlp.addRule(13);
        ((VideoView) findViewById(R.id.videoView)).setLayoutParams(rlp);

        ((VideoView) findViewById(R.id.videoView))
                .setOnPreparedListener(player -> prepared(this, player));
        ((VideoView) findViewById(R.id.videoView))
                .setOnErrorListener(VideoDemoPlayerActivity::videoError);

        ((SeekBar) findViewById(R.id.progressBar))
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // Maps the 0 to 100 seek bar value to a position in milliseconds, e.g. a
                        // 200000 ms video at 30 gives 60000 ms, shown as 01:00, then resumes
                        // playback from there.
                        int duration = ((VideoView) findViewById(R.id.videoView)).getDuration();
                        int currentLocation = duration *
                                ((SeekBar) findViewById(R.id.progressBar)).getProgress() / 100;

                        ((VideoView) findViewById(R.id.videoView)).seekTo(currentLocation);
                        startVideoClick();

                        TextView currentTimeText = (TextView) findViewById(R.id.tv_current_time);
                        currentTimeText.setText(df.format(Integer.valueOf(currentLocation)));
                    }
                });
    }

    /**
     * Runs when the player is prepared, which is when getDuration can give the length shown in the
     * total-time label.
     */
    private static final void prepared(VideoDemoPlayerActivity activity, MediaPlayer mp) {
        int duration = ((VideoView) activity.findViewById(R.id.videoView)).getDuration();

        ((TextView) activity.findViewById(R.id.tv_total_time))
                .setText(activity.getDf().format(Integer.valueOf(duration)));
    }

    // Entry points of the shared player listeners (media3).
    public static void onPrepared(VideoDemoPlayerActivity activity, MediaPlayer mp) {
        prepared(activity, mp);
    }

    public static boolean onVideoError(MediaPlayer mp, int what, int extra) {
        return videoError(mp, what, extra);
    }

    // Entry points of the shared click listeners.
    public static void onPauseClicked(VideoDemoPlayerActivity activity, View view) {
        activity.pauseVideoClick();
    }

    public static void onSwitchScreenClicked(VideoDemoPlayerActivity activity, View view) {
        activity.switchScreen();
    }

    public static void onStartClicked(VideoDemoPlayerActivity activity, View view) {
        activity.startVideoClick();
    }

    /**
     * Called once from onCreate: swaps the icons, loads the path and calls start right away,
     * before the prepared callback has run.
     */
    private final void startVideo() {
        ((ImageView) findViewById(R.id.iv_video_start)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_video_pause)).setVisibility(View.VISIBLE);
        ((VideoView) findViewById(R.id.videoView)).setVideoPath(this.url);
        startVideoClick();
    }

    /**
     * Swaps the icons before starting, so the visible button offers pause while playing; also used
     * after a seek and by the shared click entry point.
     */
    private final void startVideoClick() {
        ((ImageView) findViewById(R.id.iv_video_start)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_video_pause)).setVisibility(View.VISIBLE);
        ((VideoView) findViewById(R.id.videoView)).start();
    }

    private static final boolean videoError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error to the MediaPlayer as not handled here.
        return false;
    }

    private final void switchScreen() {
        // The full-screen branch sets the flag here, while portScreenSetting resets it itself.
        if (this.fullscreen) {
            portScreenSetting();
        } else {
            fullScreenSetting();
            this.fullscreen = true;
        }
    }

    private final void fullScreenSetting() {
        // Orientation 0 is requested only when a different one is currently requested, so a
        // repeated call does not request it again.
        if (getRequestedOrientation() != 0) {
            setRequestedOrientation(0);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= 1024;

        getWindow().setAttributes(params);
        getWindow().addFlags(512);

        // Pins the video to the four parent edges, then swaps the toggle icon and makes the bottom
        // bar translucent over the video.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(12);
        lp.addRule(10);
        lp.addRule(9);
        lp.addRule(11);

        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setLayoutParams(lp);

        ImageView switchButton = (ImageView) findViewById(R.id.iv_video_switch_screen);
        switchButton.setImageResource(R.drawable.common_eval_sdk_ic_video_fullsize);

        LinearLayout bottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        bottomBar.setAlpha(0.6F);
    }

    private final void portScreenSetting() {
        // Undoes fullScreenSetting step by step: orientation 1, the window flags, a full-size
        // layout with rule 13 as in initVideoView, the other toggle icon and an opaque bottom bar.
        if (getRequestedOrientation() != 1) {
            setRequestedOrientation(1);
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // -1025 has every bit set except 1024, so this clears exactly the flag fullScreenSetting
        // set; 512 is likewise added there and cleared below.
        params.flags &= -1025;
        getWindow().setAttributes(params);

        getWindow().clearFlags(512);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.addRule(13);

        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        videoView.setLayoutParams(lp);

        ImageView switchButton = (ImageView) findViewById(R.id.iv_video_switch_screen);
        switchButton.setImageResource(R.drawable.common_eval_sdk_ic_video_fullscreen);

        LinearLayout bottomBar = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        bottomBar.setAlpha(1.0F);

        this.fullscreen = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the refresh loop, shows the bar and schedules its hiding dismissTime ms later.
        this.updater.start();
        ((LinearLayout) findViewById(R.id.ll_bottom_bar)).setVisibility(View.VISIBLE);
        this.updater.sendEmptyMessageDelayed(DISMISS_PROGRESS_BAR, dismissTime);

        // Returning to the activity while in full screen restores the portrait layout.
        if (this.fullscreen) {
            portScreenSetting();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops refreshing and pauses playback, leaving the start icon showing.
        this.updater.stop();
        pauseVideoClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoView videoView = (VideoView) findViewById(R.id.videoView);
        // Stops playback when the activity is destroyed.
        videoView.stopPlayback();
    }

    private final void updateVideoProgress() {
        int duration = ((VideoView) findViewById(R.id.videoView)).getDuration();
        int currentPosition = ((VideoView) findViewById(R.id.videoView)).getCurrentPosition();

        // Percent played as an integer, e.g. 30000 of 60000 ms gives 50; a zero duration throws
        // ArithmeticException, which is caught, so the bar falls back to 0.
        int progress = (currentPosition * 100);
        int actualProgressPercent = 0;

        try {
            actualProgressPercent = progress / duration;
        } catch (ArithmeticException e) {
            e.printStackTrace();
        }

        ((SeekBar) findViewById(R.id.progressBar)).setProgress(actualProgressPercent);
        ((TextView) findViewById(R.id.tv_current_time)).setText(df.format(Integer.valueOf(currentPosition)));
        // At 99 percent or at the exact end the icons switch to start, so a finished video offers
        // replay; e.g. 59500 of 60000 ms gives 99.
        if (actualProgressPercent >= 99 || currentPosition == duration) {
            ((ImageView) findViewById(R.id.iv_video_pause)).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.iv_video_start)).setVisibility(View.VISIBLE);
        }

    }

    private final void pauseVideoClick() {
        ((ImageView) findViewById(R.id.iv_video_pause)).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_video_start)).setVisibility(View.VISIBLE);
        ((VideoView) findViewById(R.id.videoView)).pause();
    }

    private final void showBottmBar() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        linearLayout.setVisibility(View.VISIBLE);
    }

    private final void hiddenBottomBar() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_bottom_bar);
        linearLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press shows the bar; a release cancels any pending hide and schedules a fresh one, so
        // the bar stays visible for dismissTime ms after the last touch. Code 1 here is
        // DISMISS_PROGRESS_BAR.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showBottmBar();
                break;
            case MotionEvent.ACTION_UP:
                this.updater.removeMessages(1);
                this.updater.sendEmptyMessageDelayed(1, (long) dismissTime);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Also read by the static prepared method; replacing it through setDf changes every time label
     * formatted after that.
     */
    public final SimpleDateFormat getDf() {
        return this.df;
    }

    public final void setDf(SimpleDateFormat df) {
        this.df = df;
    }


    /**
     * Has no members; its one instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
