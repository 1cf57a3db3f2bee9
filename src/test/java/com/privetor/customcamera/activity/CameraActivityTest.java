/*
 * Drives CameraActivity under Robolectric, with PictureCamera shadowing the device camera. The
 * helpers build the "photo_list" extra from CarPhotoInfo slots and start the activity. They then
 * raise the preview surface so the camera opens, and poll until a background save lands. Tests tap
 * the activity's views and then check its result intent, its dialogs and the stored preferences.
 * State carries over between tests in PictureCamera's static fields, the CameraUtil singleton and
 * the static CameraActivity.currtentIndex. For that reason each start first calls
 * PictureCamera.install and, where a surface is raised, stops the previous camera.
 */
package com.privetor.customcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import com.app.hubert.library.GuideLayout;
import com.huitong.yunhuipai.R;
import com.privetor.customcamera.CarPhotoInfo;
import com.privetor.customcamera.util.CameraUtil;
import com.ralrevel.ht_auction.AppTest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** Job 28: the custom camera with legends (the evaluation's photo slots open it with their photo list). */
@Config(shadows = PictureCamera.class)
public class CameraActivityTest extends AppTest {
    /**
     * Builds one slot with the given id, a comment of 照片 plus the id, the optional flag, and a
     * save directory under the app's external "shots" files dir. Its path stays null until the
     * slot is shot.
     */
    public static CarPhotoInfo photo(String id, boolean optional) {
        CarPhotoInfo photo = new CarPhotoInfo();
        photo.setId(id);
        photo.setComments("照片" + id);
        photo.setOptional(optional);
        photo.setSave_dir(context().getExternalFilesDir("shots").getAbsolutePath());
        return photo;
    }

    public static CameraActivity open(boolean surface, int index, CarPhotoInfo... photos) {
        // Clears the busy flag and re-registers the two camera infos, so a test that made the
        // camera busy does not affect this one.
        PictureCamera.install();
        CameraUtil.getInstance().doStopCamera(); // the surface of an earlier camera screen is gone
        // The index becomes "current_index", the slot the activity opens on.
        Intent intent = new Intent(context(), CameraActivity.class).putExtra("current_index", index)
                .putExtra("photo_list", new ArrayList<>(Arrays.asList(photos)));
        CameraActivity activity = start(CameraActivity.class, intent);
        // The activity's camera opens only when the surface callbacks run. With surface false the
        // camera is never opened, which is what the shutter-before-ready test needs.
        if (surface) PictureCamera.surfaceUp(activity.cameraLayout.surfaceView);
        return activity;
    }

    /** Lets the app run until a background save is done (at most 10 s). */
    public static void until(java.util.function.BooleanSupplier done) {
        // Polls in 200 ms settles at most 50 times (about 10 s) and stops as soon as the condition
        // holds. The final assert fails the test on a timeout instead of letting it go on with a
        // half-saved photo.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) settle(200);
        assertTrue(done.getAsBoolean());
    }

    /**
     * The camera started with the intent a page gave it, shooting as a user does (the test camera): the shutter
     * on each photo, 下一张 to the next one (the preview is shown anew), 确定 on the last. The camera, finished.
     */
    public static CameraActivity shootAll(Intent intent) {
        PictureCamera.install();
        CameraUtil.getInstance().doStopCamera(); // the surface of an earlier camera screen is gone
        CameraActivity camera = start(CameraActivity.class, intent);
        PictureCamera.surfaceUp(camera.cameraLayout.surfaceView);
        // Takes one slot per round until the activity finishes; the 10-shot cap ends the loop if
        // it never does. With three slots, the third click on take_next (then labelled 确定)
        // finishes the activity and the loop stops after three rounds.
        for (int shots = 0; !camera.isFinishing() && shots < 10; shots++) {
            // The slot is read through the static current index, so it is the one the shutter will
            // fill.
            CarPhotoInfo photo = camera.photoList.get(CameraActivity.currtentIndex);
            click(camera.shutter_camera_layout);
            // Both conditions are needed before moving on: the slot's path must be set and the
            // activity's saving flag must be down.
            until(() -> !android.text.TextUtils.isEmpty(photo.getPath()) && !camera.saving);
            click(camera.take_next);
            // Only a screen that is still open gets its surface destroyed and created again for
            // the next slot's preview.
            if (!camera.isFinishing()) PictureCamera.surfaceAgain(camera.cameraLayout.surfaceView);
        }
        return camera;
    }

    @Test
    public void shotsOfEachSlotComeBackToTheCaller() {
        CameraActivity activity = open(true, 0, photo("1", false), photo("2", false));
        click(activity.shutter_camera_layout);
        until(() -> activity.photoList.get(0).getPath() != null);
        // After a shot the retake controls replace the shutter.
        assertEquals(View.VISIBLE, activity.re_camera_layout.getVisibility());
        click(activity.take_next);
        // One step forward on two slots gives "2/2", and the last slot relabels take_next as 确定.
        assertEquals("2/2", activity.index.getText().toString());
        assertEquals("确定", activity.take_next.getText().toString());
        // Goes back to slot 0 and then leaves, so the result carries both slots with only the
        // first one shot.
        click(activity.take_pre);
        click(activity.takepickure_finish);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        List<CarPhotoInfo> photos = result.getParcelableArrayListExtra("photo_list");
        // 640 is the width of PictureCamera's bitmap, so the saved file is the JPEG the camera
        // delivered.
        assertEquals(640, BitmapFactory.decodeFile(photos.get(0).getPath()).getWidth());
        assertNull(photos.get(1).getPath());
        // Only index 0 is reported as edited, because slot 1 was never shot.
        assertEquals(Arrays.asList(0), result.getIntegerArrayListExtra("edit_index_list"));
    }

    @Test
    public void legendGuideShowsOnceThenTheLegendOpensOncePerPhoto() {
        CarPhotoInfo photo = photo("7", false);
        // A legend image URL on the slot is what makes the guide and the legend dialog appear.
        photo.setSimple_img(server.baseUrl() + "legend.png");
        CameraActivity activity = open(true, 0, photo);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The guide is added as the last child of the content view.
        View guide = content.getChildAt(content.getChildCount() - 1);
        assertTrue(guide instanceof GuideLayout);
        long now = SystemClock.uptimeMillis();
        // A down and an up at (5, 5) together make one tap on the guide.
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        guide.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets the guide's dismissal and the legend's opening run before the checks.
        settle(300);
        assertFalse(content.indexOfChild(guide) >= 0);
        Dialog legend = ShadowDialog.getLatestDialog();
        assertTrue(legend.isShowing());
        assertEquals(View.VISIBLE, legend.findViewById(R.id.rl_mask).getVisibility());
        // Pressing v_left before the legend has been viewed shows the warning and leaves the
        // legend open.
        legend.findViewById(R.id.v_left).performClick();
        assertEquals("请将图例查看完成", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
        assertTrue(legend.isShowing());
        legend.findViewById(R.id.tv_close).performClick();
        assertFalse(legend.isShowing());
        activity.finish();

        // Counts the dialogs shown so far. An unchanged count after the second open proves the
        // legend did not open again for the same photo.
        int dialogs = ShadowDialog.getShownDialogs().size();
        activity = open(true, 0, photo);
        content = activity.findViewById(android.R.id.content);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof GuideLayout);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rejectedPhotoShowsItsLegendAtOnceWithoutRecordingIt() {
        CarPhotoInfo photo = photo("9", false);
        photo.setSimple_img(server.baseUrl() + "legend.png");
        // A stored list holding only "1" lets the final assert show that slot 9 was not added to
        // it.
        prefs().edit().putString("CAEMERA_TAKE_ID", "[\"1\"]").commit();
        // No surface is raised here; the legend and guide checks need no open camera.
        PictureCamera.install();
        CameraActivity activity = start(CameraActivity.class, new Intent(context(), CameraActivity.class)
                .putExtra("is_reject", true).putExtra("photo_list", new ArrayList<>(Arrays.asList(photo))));
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof GuideLayout);
        Dialog legend = ShadowDialog.getLatestDialog();
        assertTrue(legend.isShowing());
        // For a rejected photo the legend opens at once with its mask hidden, and v_left closes it
        // directly.
        assertEquals(View.GONE, legend.findViewById(R.id.rl_mask).getVisibility());
        legend.findViewById(R.id.v_left).performClick();
        assertFalse(legend.isShowing());
        assertEquals("[\"1\"]", prefs().getString("CAEMERA_TAKE_ID", ""));
    }

    @Test
    public void shutterBeforeTheCameraIsReadyAsksToRetry() {
        // The surface is never raised, so the camera is not ready when the shutter is pressed.
        CameraActivity activity = open(false, 0, photo("1", false));
        click(activity.shutter_camera_layout);
        // The right panel is hidden while the retry dialog is up and comes back once the dialog is
        // confirmed.
        assertEquals(View.INVISIBLE, activity.right_panel.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("相机准备中，请稍候重试", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(View.VISIBLE, activity.right_panel.getVisibility());
        assertTrue(activity.shutter_camera_layout.isClickable());
    }

    @Test
    public void volumeKeyShootsAndRetakesAndLeavingWaitsForTheSave() {
        CameraActivity activity = open(true, 0, photo("1", false), photo("2", false));
        // Volume down acts as the shutter.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        // Leaving while the save is still running does not finish the activity.
        activity.takepickure_finish.performClick();
        assertFalse(activity.isFinishing());
        until(() -> activity.photoList.get(0).getPath() != null);
        settle(1000);
        // Volume up acts as retake and brings back the shutter in place of the retake controls.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(View.VISIBLE, activity.shutter_camera_layout.getVisibility());
        assertEquals(View.INVISIBLE, activity.re_camera_layout.getVisibility());
    }

    @Test
    public void optionalPhotosEndTheRequiredSetAndLockedPhotosCannotBeShot() {
        // Slot 0 is the only required slot, so it already counts as the last one: take_next reads
        // 确定 and finishes the activity, and the finish button is hidden.
        CameraActivity activity = open(true, 0, photo("1", false), photo("2", true), photo("3", true));
        assertEquals("确定", activity.take_next.getText().toString());
        assertEquals(View.INVISIBLE, activity.takepickure_finish.getVisibility());
        click(activity.take_next);
        assertTrue(activity.isFinishing());

        CarPhotoInfo locked = photo("3", true);
        // A slot with can_modified false hides both the back button and the shooting controls.
        locked.setCan_modified(false);
        activity = open(true, 2, photo("1", false), photo("2", true), locked);
        assertEquals(View.INVISIBLE, activity.take_pre.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.take_pickure_ll).getVisibility());
    }

    @Test
    public void flashButtonCyclesAutoOnOffOnTheCamera() {
        CameraActivity activity = open(true, 0, photo("1", false));
        // PictureCamera.last is the camera the activity opened, so its parameters show the flash
        // mode the activity set. The mode cycles auto, on, off and back to auto, with a matching
        // icon.
        assertEquals("auto", PictureCamera.last.getParameters().getFlashMode());
        click(activity.iv_flashlight);
        assertEquals("on", PictureCamera.last.getParameters().getFlashMode());
        assertEquals(R.drawable.kdj_camera_flash_on, shadowOf(activity.iv_flashlight.getDrawable()).getCreatedFromResId());
        click(activity.iv_flashlight);
        assertEquals("off", PictureCamera.last.getParameters().getFlashMode());
        click(activity.iv_flashlight);
        assertEquals("auto", PictureCamera.last.getParameters().getFlashMode());
        assertEquals(R.drawable.kdj_camera_flash_auto, shadowOf(activity.iv_flashlight.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cameraThatCannotOpenOffersThePermissionSettings() {
        PictureCamera.install();
        // Set after install, because install clears it. Every open then throws, as if another app
        // held the camera.
        PictureCamera.busy = true;
        CameraUtil.getInstance().doStopCamera();
        CameraActivity activity = start(CameraActivity.class, new Intent(context(), CameraActivity.class)
                .putExtra("photo_list", new ArrayList<>(Arrays.asList(photo("1", false)))));
        // Opening is only attempted from the surface callbacks, so the failure dialog appears
        // after this call.
        PictureCamera.surfaceUp(activity.cameraLayout.surfaceView);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("相机开启失败", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The positive button opens the system app-details settings for this package.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void frontLensLastsUntilTheNextPhoto() {
        CameraActivity activity = open(true, 0, photo("1", false), photo("2", false));
        // Switching the lens hides and shows the preview, so its surface has to be raised again
        // before camera 1 opens.
        click(activity.iv_facing);
        PictureCamera.surfaceUp(activity.cameraLayout.surfaceView); // the hidden and shown surface comes back
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        click(activity.take_next);
        // The next slot's preview reopens on the back camera (id 0).
        PictureCamera.surfaceUp(activity.cameraLayout.surfaceView);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
    }
}
