/*
 * Drives the VIN scan screen in its two modes, which the scan_type extra chooses. The licence tab
 * takes a photo through the PictureCamera shadow and returns the photo's path in the activity
 * result. The VIN tab passes an album image to RecogService and expects a toast saying no code was
 * found. The open helper installs the camera shadow and initialises MediaHelp before the activity
 * exists, so both are ready when the screen starts. The last test builds the activity itself so
 * that it can keep the controller and drive pause and resume.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.huitong.yunhuipai.R;
import com.privetor.customcamera.activity.PictureCamera;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.MediaHelp;
import com.ralrevel.common_eval_sdk.recog.RecogService;
import com.ralrevel.ht_auction.AppTest;
import com.xhe.photoalbum.PhotoAlbumActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Job 28: the VIN scan screen (licence photo tab, VIN tab over the recognition engine that has no key here). */
@Config(shadows = PictureCamera.class)
public class VinScanTest extends AppTest {
    /**
     * Starts the screen with the given type, then waits about half a second inside start.
     * PictureCamera.install always runs before the activity is built.
     */
    private static VinScanActivity open(int type) {
        PictureCamera.install();
        MediaHelp.init(context()); // done by the new-order screen that opens the scan
        return start(VinScanActivity.class, new Intent(context(), VinScanActivity.class).putExtra("scan_type", type));
    }

    /**
     * Returns the fragment now in the fl_container frame. A tab click swaps this fragment, so
     * callers read it again after switching instead of keeping an old reference.
     */
    private static Fragment shown(VinScanActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    @Test
    public void licencePhotoIsTakenAndItsPathReturned() {
        VinScanActivity activity = open(VinScanActivity.TYPE_LICENSE);
        View view = shown(activity).getView();
        // The picture is taken asynchronously, so the test waits a further second before it
        // expects the confirm button to be visible.
        click(view.findViewById(R.id.ivCamera));
        settle(1000);
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvSure).getVisibility());
        assertTrue(activity.findViewById(R.id.tv_scan_vin).isEnabled());
        // Confirming must finish with RESULT_OK and put the path under vin_camera_path. A
        // non-empty file at that path shows the picture was really written.
        click(view.findViewById(R.id.tvSure));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra("vin_camera_path")).length() > 0);
    }

    @Test
    public void albumImageOnTheVinTabFindsNoVinWithoutAnEngineKey() throws Exception {
        // Binding to RecogService goes to a service instance that Robolectric creates here. The
        // fragment's bindService therefore gets the binder from onBind without a separate process.
        RecogService service = Robolectric.setupService(RecogService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), RecogService.class), service.onBind(null));
        VinScanActivity activity = open(VinScanActivity.TYPE_VIN);
        Fragment ocr = shown(activity);
        // Tapping the select area must start PhotoAlbumActivity for a result. The test then sends
        // the album's answer itself.
        click(ocr.getView().findViewById(R.id.ll_select));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PhotoAlbumActivity.class.getName(), pick.getComponent().getClassName());
        // A blank 200 by 60 JPEG in the cache folder is a readable image that contains no VIN.
        File image = new File(context().getCacheDir(), "vin.jpg");
        Bitmap bitmap = Bitmap.createBitmap(200, 60, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(image)) { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        // The album's answer goes straight to the fragment, with a one-element path list under
        // KEY_OUTPUT_IMAGE_PATH_LIST.
        ocr.onActivityResult(1000, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("KEY_OUTPUT_IMAGE_PATH_LIST", new ArrayList<>(Arrays.asList(image.getPath()))));
        settle(800);
        // When nothing is recognised, the screen shows the toast and stays open. Switching to the
        // licence tab must then replace the fragment with VinCameraFragment.
        assertEquals("未识别到VIN码，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        click(activity.findViewById(R.id.tv_drive_license));
        assertTrue(shown(activity) instanceof com.ralrevel.common_eval_sdk.vincamera.VinCameraFragment);
    }

    @Test
    public void vinTabScansAgainAfterAPauseThatKeepsItsSurface() {
        // Uses the same preparation as open, but keeps the controller so the same activity can be
        // paused and resumed.
        PictureCamera.install();
        MediaHelp.init(context());
        ActivityController<VinScanActivity> screen = Robolectric.buildActivity(VinScanActivity.class,
                new Intent(context(), VinScanActivity.class).putExtra("scan_type", VinScanActivity.TYPE_VIN)).setup();
        // surfaceUp hands the surface view to the camera shadow as if its surface had been
        // created. After that, preview is expected to be running.
        PictureCamera.surfaceUp(shown(screen.get()).getView().findViewById(R.id.surface_view));
        settle(800);
        assertTrue(shadowOf(PictureCamera.last).isPreviewing());
        // Pause and resume are not followed by a new surfaceUp, so the preview has to survive them
        // unchanged.
        screen.pause().resume(); // a dialog over the screen, then gone
        assertTrue(shadowOf(PictureCamera.last).isPreviewing());
    }
}
