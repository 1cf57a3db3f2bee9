/*
 * Drives the continuous and single shooting screens under Robolectric, with PictureCamera as the
 * camera shadow. The tests check result lists, the shot limit, review and delete, the quit dialog,
 * flash modes, lens switching and pinch zoom. Each test starts its own activity, and
 * PictureCamera.install() is called before that start.
 */
package com.privetor.cameralib.pages;

import static com.privetor.customcamera.activity.CameraActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.privetor.cameralib.widgets.CameraLayoutForContinuous;
import com.privetor.customcamera.activity.PictureCamera;
import com.ralrevel.ht_auction.AppTest;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 28: single and continuous shooting (the order pickup photos open the continuous page). */
@Config(shadows = PictureCamera.class)
public class ShootTest extends AppTest {
    /**
     * Photo paths live under the app's external pickup directory, so tests can compare returned
     * paths with the ones they passed in.
     */
    private static String file(String name) {
        return new File(context().getExternalFilesDir("pickup"), name).getAbsolutePath();
    }

    /**
     * Starts the continuous page with a shot limit, fixed flash and quality extras, and optional
     * target paths in pathList.
     */
    private static ContinuousShootActivity continuous(int maxCount, String... paths) {
        PictureCamera.install();
        Intent intent = new Intent(context(), ContinuousShootActivity.class).putExtra("maxCount", maxCount)
                .putExtra("flashMode", 1).putExtra("pictureQuality", 2)
                .putStringArrayListExtra("pathList", new ArrayList<>(Arrays.asList(paths)));
        return start(ContinuousShootActivity.class, intent);
    }

    @Test
    public void continuousShootingTakesUpToMaxCountAndReturnsThePaths() {
        // One target path and a limit of two, so the first shot must land on that path.
        ContinuousShootActivity activity = continuous(2, file("a.jpg"));
        click(activity.findCachedView(R.id.btn_capture));
        // Shooting finishes asynchronously, so the test waits for the result list to grow before
        // the next tap.
        until(() -> activity.resultPathList.size() == 1);
        click(activity.findCachedView(R.id.btn_capture));
        until(() -> activity.resultPathList.size() == 2);
        // A third tap at the limit adds nothing and shows the limit toast with the number 2.
        click(activity.findCachedView(R.id.btn_capture));
        assertEquals("最多添加2张照片", ShadowToast.getTextOfLatestToast());
        click(activity.findCachedView(R.id.btn_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Confirm must return RESULT_OK with the paths under result_value.
        List<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra("result_value");
        assertEquals(2, paths.size());
        assertEquals(file("a.jpg"), paths.get(0));
        View area = activity.findCachedView(R.id.ll1);
        for (String path : paths) { // upright, in the shape of the camera area
            Bitmap photo = BitmapFactory.decodeFile(path);
            // Each photo's width over height must match the camera area's ratio within 0.01; a
            // 1080 by 1440 area, for example, needs about 0.75.
            assertEquals(area.getWidth() / (float) area.getHeight(), photo.getWidth() / (float) photo.getHeight(), 0.01f);
        }
    }

    @Test
    public void shotsAreReviewedAndDeletedAndBackAsksBeforeDroppingThem() {
        // No target paths are given here, so the page chooses its own files.
        ContinuousShootActivity activity = continuous(3);
        click(activity.findCachedView(R.id.btn_capture));
        until(() -> activity.resultPathList.size() == 1);
        click(activity.findCachedView(R.id.btn_capture));
        until(() -> activity.resultPathList.size() == 2);
        settle(300);
        RecyclerView pics = (RecyclerView) activity.findCachedView(R.id.rv_pics);
        // Tapping the second thumbnail must select position 1 and show the large preview.
        click(((ContinuousShootActivity.PicAdapter.PicViewHolder) pics.findViewHolderForAdapterPosition(1)).picView);
        assertEquals(1, activity.selectedPosition);
        assertEquals(View.VISIBLE, activity.findCachedView(R.id.iv_preview).getVisibility());
        // Back first closes the review rather than leaving the page.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findCachedView(R.id.tv_continue_hint).getVisibility());
        settle(300);
        // The second path is kept so that deleting the first can be checked by value.
        String second = activity.resultPathList.get(1);
        // Deleting the first shot must leave only the second, and the confirm label must count 1.
        click(((ContinuousShootActivity.PicAdapter.PicViewHolder) pics.findViewHolderForAdapterPosition(0)).deleteView);
        assertEquals(Arrays.asList(second), activity.resultPathList);
        assertEquals("拍好了(1)", ((TextView) activity.findCachedView(R.id.btn_confirm)).getText().toString());
        // With shots still held, back asks first. Choosing quit in the dialog must finish with
        // RESULT_CANCELED.
        activity.onBackPressed();
        settle(300);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void singleShotIsShownThenUsedOrTakenAgain() {
        PictureCamera.install();
        // The single page must write its photo to the given photoPath.
        SingleShootActivity activity = start(SingleShootActivity.class,
                new Intent(context(), SingleShootActivity.class).putExtra("photoPath", file("one.jpg")));
        click(activity._$_findCachedViewById(R.id.btn_capture));
        until(() -> activity._$_findCachedViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        // Retake must bring the capture button back.
        click(activity._$_findCachedViewById(R.id.tv_retake));
        assertEquals(View.VISIBLE, activity._$_findCachedViewById(R.id.btn_capture).getVisibility());
        click(activity._$_findCachedViewById(R.id.btn_capture));
        until(() -> activity._$_findCachedViewById(R.id.btn_confirm).getVisibility() == View.VISIBLE);
        click(activity._$_findCachedViewById(R.id.btn_confirm));
        // Confirm must return a one-element list holding photoPath, and that file must decode to a
        // real picture.
        assertEquals(Arrays.asList(file("one.jpg")), shadowOf(activity).getResultIntent().getStringArrayListExtra("result_value"));
        assertTrue(BitmapFactory.decodeFile(file("one.jpg")).getWidth() > 0);
    }

    @Test
    public void flashButtonCyclesOffAutoOnOnTheCamera() {
        // The flash starts off on the last opened camera; each tap on the flash button moves it
        // from off to auto to on.
        ContinuousShootActivity activity = continuous(1);
        settle(500);
        assertEquals("off", PictureCamera.last.getParameters().getFlashMode());
        click(activity.findCachedView(R.id.iv_flash));
        settle(300);
        assertEquals("auto", PictureCamera.last.getParameters().getFlashMode());
        click(activity.findCachedView(R.id.iv_flash));
        settle(300);
        assertEquals("on", PictureCamera.last.getParameters().getFlashMode());
        // After the second tap the button must show the on icon resource.
        assertEquals(R.mipmap.camera_lib_icon_flash_on,
                shadowOf(((ImageView) activity.findCachedView(R.id.iv_flash)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void frontLensHasNoFlashButton() {
        PictureCamera.install();
        SingleShootActivity activity = start(SingleShootActivity.class, new Intent(context(), SingleShootActivity.class));
        // Switching must open camera 1 and hide the flash button; switching back must open camera
        // 0 and show it again.
        click(activity._$_findCachedViewById(R.id.iv_switch));
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(activity._$_findCachedViewById(R.id.iv_flash).getVisibility() != View.VISIBLE);
        click(activity._$_findCachedViewById(R.id.iv_switch));
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertEquals(View.VISIBLE, activity._$_findCachedViewById(R.id.iv_flash).getVisibility());
    }

    @Test
    public void pinchZoomFollowsTheFingers() {
        ContinuousShootActivity activity = continuous(1);
        settle(500);
        // Touch events go straight to the camera layout, not through the rest of the page.
        CameraLayoutForContinuous camera = (CameraLayoutForContinuous) activity.findCachedView(R.id.cameraLayout);
        // two fingers spread from 200 to 1000 px apart in steps of 10 px
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].y = 300;
        }
        long down = SystemClock.uptimeMillis();
        // Step 0 is the first finger alone, step 1 puts the second finger down, and steps 2 to 81
        // are moves. With 16 ms between events the gesture spans 81 × 16 = 1296 ms.
        for (int step = 0; step <= 81; step++) {
            at[0].x = 20;
            // For step 1 this gives 220, and for step 81 it gives 20 + 200 + 800 = 1020.
            at[1].x = 20 + 200 + 10 * Math.max(0, step - 1);
            // The pointer index shifted into the action marks finger 1 as the one going down.
            int action = step == 0 ? MotionEvent.ACTION_DOWN
                    : step == 1 ? MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT) : MotionEvent.ACTION_MOVE;
            // The pointer count is 1 on the first event and 2 afterwards, matching the fingers
            // actually down.
            camera.dispatchTouchEvent(MotionEvent.obtain(down, down + 16L * step, action, step == 0 ? 1 : 2, fingers, at,
                    0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
        }
        // from no zoom the pinch starts at the first step (1/60) and grows it with the spread, at most five-fold
        assertTrue(String.valueOf(camera.zoom), camera.zoom > 0 && camera.zoom <= 5 / 60f);
    }
}
