/*
 * Drives the video player screen under Robolectric: it starts the screen on a URL served by the
 * test server, then acts as the device's media player through ShadowVideoView by supplying a
 * duration and firing the prepared callback, and checks what the screen shows and requests. The
 * first test covers the pause and play buttons and the orientation toggle. The second covers
 * seeking through the progress bar's listener, the end-of-video state, and the bottom bar, which
 * hides after idle time and returns on touch.
 */
package com.ralrevel.ht_auction.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import android.view.View;
import com.ralrevel.common_eval_sdk.binding.VideoPlayerBinding;
import com.ralrevel.ht_auction.AppTest;
import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

/** Job 30 (player): a video plays at once with its length shown; pause, play again, full screen and back. */
public class VideoPlayerTest extends AppTest {
    @Test
    public void playsPausesAndSwitchesScreen() {
        String url = server.baseUrl() + "minio/file/seed/demo-pc.mp4";
        // The "url" extra is the source the video view must be given, which is checked straight
        // after start.
        VideoPlayerActivity player = start(VideoPlayerActivity.class, new Intent(context(), VideoPlayerActivity.class).putExtra("url", url));
        VideoPlayerBinding b = player.getBinding();
        ShadowVideoView video = shadowOf(b.videoView);
        assertEquals(url, video.getVideoPath());
        // Playback is asserted before any prepared callback, so the screen must start the video as
        // soon as it opens rather than waiting for the source to load.
        assertTrue(b.videoView.isPlaying());
        // The device's player has read the source: it lasts 90 s.
        video.setDuration(90_000);
        // The total time is read only once the player is prepared: 90 000 ms is 90 s, which is
        // shown as minutes and seconds, "01:30".
        video.getOnPreparedListener().onPrepared(null);
        assertEquals("01:30", b.tvTotalTime.getText().toString());
        click(b.pauseButton);
        assertFalse(b.videoView.isPlaying());
        // Pausing brings the start button up, and playing again removes it as GONE, so the two
        // assertions depend on the order of the clicks.
        assertEquals(View.VISIBLE, b.startButton.getVisibility());
        click(b.startButton);
        assertTrue(b.videoView.isPlaying());
        assertEquals(View.GONE, b.startButton.getVisibility());
        // The switch button toggles the orientation: the first click asks for landscape and the
        // second goes back to portrait.
        click(b.switchScreenButton);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        click(b.switchScreenButton);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.getRequestedOrientation());
    }

    @Test
    public void seekingMovesTheVideoItsEndShowsPlayAgainAndTheBarHidesUntilTouched() {
        VideoPlayerActivity player = start(VideoPlayerActivity.class,
                new Intent(context(), VideoPlayerActivity.class).putExtra("url", server.baseUrl() + "minio/file/seed/demo-cv.mp4"));
        VideoPlayerBinding b = player.getBinding();
        // Only the duration is set here, with no prepared callback; the seek below is computed
        // against it.
        shadowOf(b.videoView).setDuration(90_000);
        click(b.startButton);
        // The argument true marks the change as coming from the user, which is the case the screen
        // seeks on. On a 0–100 bar, 50 of 90 000 ms gives 45 000 ms, which reads "00:45".
        shadowOf(b.progressBar).getOnSeekBarChangeListener().onProgressChanged(b.progressBar, 50, true);
        settle(300);
        assertEquals(45_000, b.videoView.getCurrentPosition());
        assertEquals(50, b.progressBar.getProgress());
        assertEquals("00:45", b.tvCurrentTime.getText().toString());
        assertEquals(View.GONE, b.startButton.getVisibility());
        // A seek to 100 reaches the end of the video, where the start button must come back to
        // offer playing again.
        shadowOf(b.progressBar).getOnSeekBarChangeListener().onProgressChanged(b.progressBar, 100, true);
        settle(300);
        assertEquals(View.VISIBLE, b.startButton.getVisibility());
        // After 2 more seconds without a touch, the bottom bar is INVISIBLE rather than GONE, so
        // it keeps its space in the layout; a single ACTION_DOWN brings it back.
        settle(2000);
        assertEquals(View.INVISIBLE, b.bottomBar.getVisibility());
        player.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.VISIBLE, b.bottomBar.getVisibility());
    }
}
