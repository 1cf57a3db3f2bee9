/*
 * Exercises the stash list and detail screens against the test server. The list tests read
 * whichever StashListFragment the ViewPager2 is showing while they search, clear and switch tabs.
 * The detail tests start StashDetailActivity for a record id and submit through its confirmation
 * dialog. PictureCamera is installed as a shadow so that CameraActivityTest.shootAll can fill
 * photo slots, and the video slot is answered with a file written by the test. Record S0002 is
 * changed by a submit and then read again within the same test.
 */
package com.ralrevel.ht_auction.module.stash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.huitong.yunhuipai.R;
import com.privetor.customcamera.CarPhotoInfo;
import com.privetor.customcamera.activity.CameraActivity;
import com.privetor.customcamera.activity.CameraActivityTest;
import com.privetor.customcamera.activity.PictureCamera;
import com.ralrevel.common_eval_sdk.stash.StashListFragment;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.message.MessageTest;
import com.ralrevel.ht_auction.module.stash.data.StashItemInfo;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 26: stash records, their tabs and search, and a record's detail with its handover. */
@Config(shadows = PictureCamera.class)
public class StashTest extends AppTest {
    /**
     * ViewPager2's FragmentStateAdapter tags its fragments with "f" plus the item id, which by
     * default equals the position, so this finds the fragment for the current page.
     */
    private static RecyclerView shownList(StashListActivity activity) {
        return ((StashListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.getBinding().viewPager2.getCurrentItem())).getBinding().recyclerView;
    }

    private static StashDetailActivity detail(String id) throws Exception {
        signIn("13800000001", "123456");
        StashDetailActivity detail = start(StashDetailActivity.class, new Intent(context(), StashDetailActivity.class).putExtra("id", id));
        settle(1000);
        return detail;
    }

    /**
     * Asserts the submit bar is shown, presses submit and accepts the confirmation dialog; the
     * long settle covers the upload and submit requests.
     */
    private static void submit(StashDetailActivity detail) {
        assertTrue(detail.getBinding().llSubmit.isShown());
        click(detail.getBinding().tvSubmit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(2000);
    }

    @Test
    public void listSearchesAndOpensDetail() throws Exception {
        signIn("13800000001", "123456");
        StashListActivity list = start(StashListActivity.class, new Intent(context(), StashListActivity.class));
        settle(1000);
        // The first tab lists all five records.
        assertEquals(5, shownList(list).getAdapter().getItemCount());
        list.getBinding().searchBar.etSearch.setText("沪A");
        // The search runs on the keyboard's search action, not on each text change, so the action
        // is fired by hand.
        list.getBinding().searchBar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        assertEquals(1, shownList(list).getAdapter().getItemCount());
        // Opens the single match, whose detail title reads as a put-in record.
        click(MessageTest.row(shownList(list), 0));
        StashDetailActivity detail = (StashDetailActivity) follow(list);
        assertEquals("入库单详情", detail.getBinding().title.titleView.getText().toString());
    }

    /**
     * Returns the resource the row's type icon was created from, after asserting that the icon is
     * visible.
     */
    private static int icon(View row) {
        ImageView type = row.findViewById(R.id.iv_type);
        assertTrue(type.isShown());
        return shadowOf(type.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rowsShowTheirPutOrRemoveIcon() throws Exception {
        signIn("13800000001", "123456");
        StashListActivity list = start(StashListActivity.class, new Intent(context(), StashListActivity.class));
        settle(1000);
        // Row 0 is a put-in record and row 1 a removal, and each has its own icon.
        assertEquals(R.drawable.ic_put_stash, icon(MessageTest.row(shownList(list), 0)));
        assertEquals(R.drawable.ic_remove_stash, icon(MessageTest.row(shownList(list), 1)));
    }

    @Test
    public void clearingTheSearchListsEveryRecordAgain() throws Exception {
        signIn("13800000001", "123456");
        StashListActivity list = start(StashListActivity.class, new Intent(context(), StashListActivity.class));
        // The search text matches one record; the delete icon is shown while text is present, and
        // clearing hides it and lists all five records again.
        list.getBinding().searchBar.etSearch.setText("LSVAM");
        list.getBinding().searchBar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        assertEquals(1, shownList(list).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getBinding().searchBar.ivDel.getVisibility());
        click(list.getBinding().searchBar.clearIcon);
        settle(1000);
        assertEquals(View.GONE, list.getBinding().searchBar.ivDel.getVisibility());
        assertEquals(5, shownList(list).getAdapter().getItemCount());
    }

    @Test
    public void tabsSplitRecordsByStatus() throws Exception {
        signIn("13800000001", "123456");
        StashListActivity list = start(StashListActivity.class, new Intent(context(), StashListActivity.class));
        int total = 0;
        // Tab n holds only records whose examine status is n-1, so tabs 1 to 3 hold statuses "0",
        // "1" and "2". Together they must account for all five records.
        for (int tab = 1; tab <= 3; tab++) {
            list.getBinding().tabs.getTabAt(tab).select();
            settle(1000);
            for (Object model : ((BindingAdapter) shownList(list).getAdapter()).getModels()) {
                assertEquals(String.valueOf(tab - 1), ((StashItemInfo) model).getExamineStatus());
                total++;
            }
        }
        assertEquals(5, total);
    }

    @Test
    public void handledRecordsAreReadOnly() throws Exception {
        // S0003 is already handled: the remark is shown as read-only text, there is no submit bar
        // and there is one preview, and tapping a photo opens the preview screen.
        StashDetailActivity passed = detail("S0003");
        assertEquals("车辆钥匙2把，随车资料齐全", passed.getBinding().tvRemarkInput.getText().toString());
        assertEquals(View.GONE, passed.getBinding().llSubmit.getVisibility());
        assertEquals(1, passed.getBinding().rvPreview.getAdapter().getItemCount());
        click(MessageTest.row(passed.getBinding().rvPhoto, 0));
        assertEquals(ImagePreviewActivity.class.getName(), shadowOf(passed).getNextStartedActivity().getComponent().getClassName());
        StashDetailActivity closed = detail("S0004");
        // S0004 is a closed removal record with no remark row and no preview.
        assertEquals("临时出库单详情", closed.getBinding().title.titleView.getText().toString());
        assertEquals(View.GONE, closed.getBinding().rlRemark.getVisibility());
        assertEquals(View.GONE, closed.getBinding().rvPreview.getVisibility());
    }

    @Test
    public void detailWithoutRecordCloses() throws Exception {
        signIn("13800000001", "123456");
        // A blank id finds no record, so the screen finishes at once.
        assertTrue(start(StashDetailActivity.class, new Intent(context(), StashDetailActivity.class).putExtra("id", " ")).isFinishing());
    }

    @Test
    public void handoverNeedsItsRequiredPhotosThenSubmits() throws Exception {
        StashDetailActivity detail = detail("S0002");
        assertEquals("确定出库", detail.getBinding().tvSubmit.getText().toString());
        submit(detail);
        // Submitting with no photos shows the empty-photo toast and keeps the screen open.
        assertEquals("出库照片不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());

        shadowOf(detail.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE");
        for (int slot = 0; slot < 2; slot++) { // the two required photos, each from its own slot
            click(MessageTest.row(detail.getBinding().rvPhoto, slot));
            // Each slot starts the camera, and its result is handed back with the camera
            // activity's own result code and intent.
            Intent intent = shadowOf(detail).getNextStartedActivity();
            CameraActivity camera = CameraActivityTest.shootAll(intent);
            shadowOf(detail).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
            settle(500);
        }
        detail.getBinding().etRemarkInput.setText("钥匙1把");
        // The counter shows the remark length against a limit of 200: the remark text is four
        // characters.
        assertEquals("4/200", detail.getBinding().tvRemarkCount.getText().toString());
        submit(detail);
        settle(2000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Reopening S0002 shows it as handled: no submit bar, the remark kept, and the photo at
        // index 1 is now a server URL.
        StashDetailActivity after = detail("S0002");
        assertEquals(View.GONE, after.getBinding().llSubmit.getVisibility());
        assertEquals("钥匙1把", after.getBinding().tvRemarkInput.getText().toString());
        CarPhotoInfo uploaded = (CarPhotoInfo) ((BindingAdapter) after.getBinding().rvPhoto.getAdapter()).getModels().get(1);
        assertTrue(uploaded.getPath().startsWith(server.baseUrl()));
    }

    @Test
    public void handoverNeedsItsRequiredVideoThenUploadsIt() throws Exception {
        StashDetailActivity detail = detail("S0005");
        submit(detail);
        // S0005 requires a video; submitting without one shows the empty-video toast.
        assertEquals("出库视频不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(detail.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        click(MessageTest.row(detail.getBinding().rvVideo, 0));
        Intent recorder = shadowOf(detail).getNextStartedActivity();
        File video = new File(context().getCacheDir(), "handover.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) { out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}); }
        // The recorder's result carries the video path under its output-file extra, and -1 is
        // RESULT_OK.
        shadowOf(detail).receiveResult(recorder, -1, new Intent().putExtra("com.jmolsmobile.extraoutputfilename", video.getAbsolutePath()));
        settle(500);
        submit(detail);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.stashId.startsWith("http"));
    }
}
