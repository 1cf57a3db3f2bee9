package com.ralrevel.common_eval_sdk.packages.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.preview.UploadPreviewActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadService;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Job 27, upload preview and upload: the order's photos and video go to the file store, then the order is submitted. */
public class EvalUploadTest extends EvalTest {
    @Test
    public void previewShowsTheOrderAndUploadSubmitsIt() throws Exception {
        TakeVideoActivity video = photographed("LE4GF4HB5FL123456");
        record(video);
        click(video.findViewById(R.id.tv_next));
        UploadPreviewActivity preview = (UploadPreviewActivity) follow(video);
        assertEquals("GLC", ((TextView) preview.findViewById(R.id.tv_series)).getText().toString());
        assertEquals(6, ((androidx.recyclerview.widget.RecyclerView) preview.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // The device is on Wi-Fi; the service runs in the app's process (bound as the system would).
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        UploadService service = Robolectric.setupService(UploadService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context(), UploadService.class), service.onBind(null));
        click(preview.findViewById(R.id.tv_upload));
        UploadActivity upload = (UploadActivity) follow(preview);
        settle(4000);
        assertEquals("上传完成", ((TextView) upload.findViewById(R.id.tv_upload)).getText().toString());
        assertTrue(get("api/app/v1/loan/getOrderInfoList?type=3").contains("LE4GF4HB5FL123456")); // 评估中
    }
}
