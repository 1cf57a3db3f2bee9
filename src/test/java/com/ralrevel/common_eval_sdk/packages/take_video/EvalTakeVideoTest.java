/*
 * Drives the take-video screen in one test: next before any recording only shows a toast and
 * starts nothing, the demo button opens the demo player on a URL ending in demo-pc.mp4, and after
 * record the video file and its preview frame must exist before next opens the upload preview.
 */
package com.ralrevel.common_eval_sdk.packages.take_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.VideoDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 27, shooting plan video: the demo, next needs a recording; the recording is kept and previewed, then the upload preview. */
public class EvalTakeVideoTest extends EvalTest {
    @Test
    public void demoPlaysAndTheRecordingIsKeptThenNextOpensTheUploadPreview() throws Exception {
        TakeVideoActivity page = photographed("WBA3B1C50FK123456");
        // The screen's order id is the key that VideoDb.select uses below to find the saved
        // recording.
        String orderId = page.getIntent().getStringExtra("order_id");
        click(page.findViewById(R.id.tv_next));
        assertEquals("未拍摄视频", ShadowToast.getTextOfLatestToast());
        assertNull(lastStarted(page));
        click(page.findViewById(R.id.tv_demo));
        assertTrue(shadowOf(page).peekNextStartedActivity().getStringExtra("url").endsWith("demo-pc.mp4")); // a passenger car's
        assertEquals(VideoDemoPlayerActivity.class.getName(), lastStarted(page));
        record(page);
        // The stored row must point at a file that really holds 4096 bytes, not only at a path.
        assertEquals(4096, new java.io.File(VideoDb.select(orderId).getLocal_path()).length());
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_video).getVisibility());
        click(page.findViewById(R.id.tv_next));
        assertEquals(UploadPreviewActivity.class.getName(), lastStarted(page));
    }
}
