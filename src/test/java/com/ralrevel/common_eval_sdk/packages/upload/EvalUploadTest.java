/*
 * Runs the whole upload path. A photographed order with a recording reaches the upload preview,
 * and UploadActivity sends its files to the file store and then submits the order; submission is
 * checked through the server's order list. The device setup puts the app on Wi-Fi and makes
 * binding to UploadService return a service created here, so uploads run in the test process.
 * preview builds an order up to the preview page, and submitted asks the server whether the VIN is
 * listed. The cases cover a direct upload, a failed file followed by continue, upload from the
 * ready list, and editing base info from the preview.
 */
package com.ralrevel.common_eval_sdk.packages.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.PhotoDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.preview.PicPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadService;
import com.ralrevel.ht_auction.module.workshop.AuctionAfterActivity;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 27, upload preview and upload: the order's photos and video go to the file store, then the order is submitted. */
public class EvalUploadTest extends EvalTest {
    @Before
    public void device() {
        // On Wi-Fi; the upload service runs in the app's process (bound as the system would).
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // setupService creates the service and runs its onCreate. Its binder is then registered,
        // so any bindService call for UploadService receives it; this has to happen before an
        // upload screen binds.
        UploadService service = Robolectric.setupService(UploadService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), UploadService.class), service.onBind(null));
    }

    private static UploadPreviewActivity preview(String vin) throws Exception {
        TakeVideoActivity video = photographed(vin);
        record(video);
        click(video.findViewById(R.id.tv_next));
        // The preview is reached only after a recording, because next is refused without one.
        return (UploadPreviewActivity) follow(video);
    }

    private static String text(android.app.Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static boolean submitted(String vin) throws Exception {
        return get("api/app/v1/loan/getOrderInfoList?type=3").contains(vin); // 评估中
    }

    @Test
    public void previewShowsTheOrderAndUploadSubmitsIt() throws Exception {
        UploadPreviewActivity preview = preview("LE4GF4HB5FL123456");
        assertEquals("GLC", text(preview, R.id.tv_series));
        // The preview lists six photos for the order.
        assertEquals(6, ((RecyclerView) preview.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        click(preview.findViewById(R.id.tv_upload));
        UploadActivity upload = (UploadActivity) follow(preview);
        // The upload runs in the bound service, and 4000 ms is allowed for the files and the
        // submit to finish.
        settle(4000);
        assertEquals("上传完成", text(upload, R.id.tv_upload));
        assertTrue(submitted("LE4GF4HB5FL123456"));
    }

    @Test
    public void aFailedFileStopsTheSubmitAndContinueSendsOnlyWhatIsLeft() throws Exception {
        UploadPreviewActivity preview = preview("LVSHCAMB5CE123456");
        // The stored photo of category 68 is taken off disk, with its bytes kept so the file can
        // be put back later.
        File lost = new File(PhotoDb.select(preview.getIntent().getStringExtra("order_id"), "68").get(0).getLocal_path());
        byte[] bytes = Files.readAllBytes(lost.toPath());
        lost.delete();
        click(preview.findViewById(R.id.tv_upload));
        UploadActivity upload = (UploadActivity) follow(preview);
        settle(4000);
        // After a failed file the button offers to continue, and the order is not submitted.
        assertEquals("继续上传", text(upload, R.id.tv_upload));
        Dialog failed = ShadowDialog.getLatestDialog();
        // The dialog names the failed item and the reason.
        assertEquals("照片2：文件不存在", ((TextView) failed.findViewById(R.id.tv_msg)).getText().toString());
        failed.dismiss();
        assertFalse(submitted("LVSHCAMB5CE123456"));
        // Writing the bytes back at the same path lets continue find the file.
        Files.write(lost.toPath(), bytes);
        click(upload.findViewById(R.id.tv_upload));
        settle(4000);
        assertEquals("上传完成", text(upload, R.id.tv_upload));
        // After continue only one photo or video item is left in the list, the one that had
        // failed, so files already sent are not sent again.
        assertEquals(1, upload.getData().stream().filter(i -> i.getName().startsWith("照片") || i.getName().equals("视频")).count());
        assertTrue(submitted("LVSHCAMB5CE123456"));
    }

    @Test
    public void savedOrderIsUploadedFromTheReadyList() throws Exception {
        TakeVideoActivity video = photographed("LHGCR2650E8054321");
        record(video);
        // Save keeps the order locally without uploading, so it shows up in the ready list.
        click(video.findViewById(R.id.tv_save)); // saved to upload later
        android.app.Activity home = start(AuctionAfterActivity.class, new android.content.Intent(context(), AuctionAfterActivity.class));
        settle(1000);
        click(home.findViewById(R.id.rl_ready));
        android.app.Activity ready = follow(home);
        int orders = ((RecyclerView) ready.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
        // Select mode is switched on before select all and upload act on the rows.
        click(ready.findViewById(R.id.tv_right)); // select mode
        click(ready.findViewById(R.id.tv_left)); // 全选
        click(ready.findViewById(R.id.buttonUpload));
        settle(5000);
        assertTrue(orders > 0 && submitted("LHGCR2650E8054321"));
        // Orders that were uploaded leave the ready list.
        assertEquals(0, ((RecyclerView) ready.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void previewEditsTheBaseInfoInPlaceAndOpensAPhoto() throws Exception {
        UploadPreviewActivity preview = preview("LFV2A21K5D3098765");
        click(preview.findViewById(R.id.tv_base_edit));
        android.app.Activity base = follow(preview);
        click(base.findViewById(R.id.form_city));
        android.app.Activity cities = follow(base);
        click(row(cities.findViewById(R.id.recyclerView), 2)); // 北京市
        handBack(base, cities);
        // The box is clicked once, which ticks it only if it was clear; the case relies on it
        // being clear on the edit screen.
        click(base.findViewById(R.id.checkbox)); // agreed again
        click(base.findViewById(R.id.btn_next)); // 完成
        settle(800);
        // The edit screen's result goes back to the preview, which then shows the new city.
        handBack(preview, base);
        assertEquals("北京市", text(preview, R.id.tv_city));
        click(row(preview.findViewById(R.id.rv_photo), 1));
        android.content.Intent photo = shadowOf(preview).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), photo.getComponent().getClassName());
        // The photo preview receives all six photos of the order as its image list.
        assertEquals(6, ((java.util.List<?>) photo.getSerializableExtra("image_list")).size());
    }
}
