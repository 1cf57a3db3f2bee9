/*
 * Tests picking album images in two pickers against a fake media store: MediaStoreProvider is
 * registered under the "media" authority and serves the JPEGs that image writes before each test.
 * Each test opens a screen, takes the intent it started for a result with picked, and starts the
 * picker on that intent. It then clicks through the picker's views, found with cell, text and
 * find, and hands the picker's result back with giveBack. Two tests use the custom camera's album
 * with PhotoAlbumActivity; three use the licence scan's album with MatisseActivity and its
 * preview.
 */
package com.ralrevel.matisse.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.privetor.customcamera.CarPhotoInfo;
import com.privetor.customcamera.activity.CameraActivity;
import com.privetor.customcamera.activity.CameraActivityTest;
import com.privetor.customcamera.activity.PictureCamera;
import com.ralrevel.common_eval_sdk.packages.vinscan.VinScanActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.MediaHelp;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.matisse.internal.ui.AlbumPreviewActivity;
import com.xhe.photoalbum.PhotoAlbumActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 29: picking images from the album (the custom camera's album button, the licence scan's album through Matisse). */
@Config(shadows = PictureCamera.class)
public class AlbumPickTest extends AppTest {
    /** The device's media store: the images written by {@link #image}, newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static, so it is shared by every test and cleared in mediaStore before any image is
         * added; the list order is the order the images were written.
         */
        static final List<File> images = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = images.size() - 1; i >= 0; i--) {
                File file = images.get(i);
                Object[] row = new Object[projection.length];
                for (int c = 0; c < projection.length; c++) {
                    switch (projection[c]) {
                        case "_id": row[c] = i + 1; break;
                        case "_display_name": row[c] = file.getName(); break;
                        case "mime_type": row[c] = "image/jpeg"; break;
                        case "_size": row[c] = file.length(); break;
                        default: row[c] = file.getAbsolutePath();
                    }
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void mediaStore() throws Exception {
        MediaStoreProvider.images.clear();
        // "media" is the authority that MediaStore URIs use, so the album code's queries reach
        // this provider instead of the real media store.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        image("first.jpg");
        image("second.jpg");
    }

    private static String image(String name) throws Exception {
        // Writes a real 320×240 JPEG at quality 90 into the app's external DCIM folder, so the
        // file has a size and can be decoded by the pickers.
        File file = new File(context().getExternalFilesDir("DCIM"), name);
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff40a040);
        try (FileOutputStream out = new FileOutputStream(file)) { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        MediaStoreProvider.images.add(file);
        return file.getAbsolutePath();
    }

    /** Opens what {@code caller} started for a result. */
    private static Intent picked(Activity caller) {
        // The shadow hands out each started-for-result intent once, so this must be called once
        // for each launch, in launch order.
        return shadowOf(caller).getNextStartedActivityForResult().intent;
    }

    /** Hands the picker's result back to the screen that opened it. */
    private static void giveBack(Activity caller, Intent request, Activity picker) {
        // The picker must already have finished. Its code and intent are passed to the caller, and
        // then 1 s is allowed for the caller's work on the result.
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle(1000);
    }

    private static View cell(RecyclerView grid, int position, int child) {
        // The holder is null for a position that is not laid out, which fails with a
        // NullPointerException; child selects the view inside the cell's layout.
        return ((ViewGroup) grid.findViewHolderForAdapterPosition(position).itemView).getChildAt(child);
    }

    /**
     * Depth-first search for the first TextView whose text is exactly the given string, or null if
     * there is none.
     */
    private static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static CameraActivity camera() throws Exception {
        signIn("13800000003", "888888"); // the evaluation (its camera) is reached signed in
        CarPhotoInfo photo = CameraActivityTest.photo("1", false);
        photo.setAllow_local(true);
        return CameraActivityTest.open(true, 0, photo);
    }

    @Test
    public void cameraSlotTakesAnImagePickedFromTheAlbum() throws Exception {
        CameraActivity camera = camera();
        click(camera.choose_photo);
        Intent request = picked(camera);
        PhotoAlbumActivity album = start(PhotoAlbumActivity.class, request);
        RecyclerView grid = find(album.getWindow().getDecorView(), RecyclerView.class);
        click(cell(grid, 1, 1));
        click(text(album.getWindow().getDecorView(), "完成"));
        giveBack(camera, request, album);
        // The slot's path is filled in after the result arrives, so the test waits for it. The
        // picked image must then be a non-empty copy inside the slot's save folder, and
        // editIndexMap must map slot 0 to 0.
        CameraActivityTest.until(() -> camera.photoList.get(0).getPath() != null);
        String path = camera.photoList.get(0).getPath();
        assertTrue(new File(path).length() > 0);
        assertTrue(path.startsWith(camera.photoList.get(0).getSave_dir()));
        assertEquals(Integer.valueOf(0), camera.editIndexMap.get(0));
    }

    @Test
    public void leavingTheAlbumWithoutAPickLeavesTheSlotAsItWas() throws Exception {
        CameraActivity camera = camera();
        click(camera.choose_photo);
        Intent request = picked(camera);
        PhotoAlbumActivity album = start(PhotoAlbumActivity.class, request);
        RecyclerView grid = find(album.getWindow().getDecorView(), RecyclerView.class);
        // An image is selected, but "返回" is clicked instead of "完成". The album must then answer
        // RESULT_CANCELED, and the slot keeps a null path with the shutter still shown.
        click(cell(grid, 0, 1));
        click(text(album.getWindow().getDecorView(), "返回"));
        giveBack(camera, request, album);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(album).getResultCode());
        assertNull(camera.photoList.get(0).getPath());
        assertEquals(View.VISIBLE, camera.shutter_camera_layout.getVisibility());
    }

    private static VinScanActivity licenceScan() {
        // The camera shadow and MediaHelp are set up before the scan screen starts, because the
        // scan type 1 screen uses them from its start.
        PictureCamera.install();
        MediaHelp.init(context());
        return start(VinScanActivity.class, new Intent(context(), VinScanActivity.class).putExtra("scan_type", 1));
    }

    @Test
    public void licenceScanUsesTheImagePickedInMatisse() {
        VinScanActivity scan = licenceScan();
        // The album icon and the confirm view belong to the fragment in fl_container, not to the
        // activity's own layout.
        View tab = scan.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        click(tab.findViewById(R.id.ivAlbum));
        Intent request = picked(scan);
        MatisseActivity matisse = start(MatisseActivity.class, request);
        settle(1000);
        RecyclerView grid = matisse.findViewById(R.id.recyclerview);
        // Grid position 0 is the newest image, second.jpg, because the provider lists newest
        // first. That is why the path expected later is images.get(1).
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_view));
        TextView apply = matisse.findViewById(R.id.button_apply);
        // The apply button shows the number of picked images in brackets, here one.
        assertEquals("使用(1)", apply.getText().toString());
        click(apply);
        giveBack(scan, request, matisse);
        // Confirming makes the scan screen set its result, with the chosen image's path under
        // "vin_camera_path".
        click(tab.findViewById(R.id.tvSure));
        assertEquals(MediaStoreProvider.images.get(1).getAbsolutePath(),
                shadowOf(scan).getResultIntent().getStringExtra("vin_camera_path"));
    }

    @Test
    public void matisseKeepsItsPickWhenTheScreenIsMadeAnew() {
        VinScanActivity scan = licenceScan();
        click(scan.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView().findViewById(R.id.ivAlbum));
        // The screen is built through a controller rather than start so that recreate can rebuild
        // it; the pick made before recreate must survive, and the count still reads 1.
        ActivityController<MatisseActivity> screen = Robolectric.buildActivity(MatisseActivity.class, picked(scan)).setup();
        settle(1000);
        RecyclerView grid = screen.get().findViewById(R.id.recyclerview);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check_view));
        screen.recreate(); // the device turned
        settle(1000);
        assertEquals("使用(1)", ((TextView) screen.get().findViewById(R.id.button_apply)).getText().toString());
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // The root itself counts, and the first match found depth-first is returned, or null if
        // there is none.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void matissePreviewChecksAndAppliesTheShownImage() {
        VinScanActivity scan = licenceScan();
        View tab = scan.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        click(tab.findViewById(R.id.ivAlbum));
        Intent request = picked(scan);
        MatisseActivity matisse = start(MatisseActivity.class, request);
        settle(1000);
        RecyclerView grid = matisse.findViewById(R.id.recyclerview);
        // Clicking the thumbnail instead of the check view opens the preview for a result.
        // Position 1 is first.jpg, which becomes images.get(0) in the final assertion.
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.media_thumbnail));
        Intent previewRequest = picked(matisse);
        AlbumPreviewActivity preview = start(AlbumPreviewActivity.class, previewRequest);
        settle(1000);
        // The preview must open on the item that was clicked, not on the first one.
        assertEquals(1, preview.mPager.getCurrentItem());
        click(preview.findViewById(R.id.check_view));
        click(preview.findViewById(R.id.button_apply));
        // Results unwind in order: the preview's result must reach Matisse before Matisse's own
        // result is handed back to the scan screen.
        giveBack(matisse, previewRequest, preview);
        giveBack(scan, request, matisse);
        click(tab.findViewById(R.id.tvSure));
        assertEquals(MediaStoreProvider.images.get(0).getAbsolutePath(),
                shadowOf(scan).getResultIntent().getStringExtra("vin_camera_path"));
    }
}
