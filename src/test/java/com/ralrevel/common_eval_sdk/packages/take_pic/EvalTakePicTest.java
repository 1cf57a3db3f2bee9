/*
 * Shoots an order's plan photos from the photo page. It checks what is stored after each camera
 * run and that next is held back until every required slot has photos. Slot 1 gives three photos
 * in one run and sets the order's cover image; slot 5 gives the rest.
 */
package com.ralrevel.common_eval_sdk.packages.take_pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.model.PhotoDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import java.io.File;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 27, shooting plan photos: slots from the server's plan, the camera's photos kept for the order. */
public class EvalTakePicTest extends EvalTest {
    @Test
    public void cameraPhotosAreKeptAndNextWaitsForTheRequiredOnesThenAsksForTheVideo() throws Exception {
        TakePicActivity page = newOrder("LGBH52E05HY123456");
        String orderId = page.getIntent().getStringExtra("order_id");
        RecyclerView photos = page.findViewById(R.id.rv_photo);
        shoot(page, photos, 1); // 证件照片: all three in one camera run
        // One camera run stores three PhotoDb rows under this order.
        assertEquals(3, PhotoDb.count(orderId));
        String cover = OrderDb.selectOne(orderId).getImg_url();
        // The cover is a non-empty local file whose path includes the order id.
        assertTrue(cover.contains(orderId) && new File(cover).length() > 0); // 左前45度 is the cover
        click(page.findViewById(R.id.tv_next)); // the 车身照片 are still missing
        Dialog missing = ShadowDialog.getLatestDialog();
        // The refusal dialog names the missing photos.
        assertTrue(((TextView) missing.findViewById(R.id.tv_msg)).getText().toString().contains("1：仪表盘"));
        missing.dismiss();
        shoot(page, photos, 5);
        click(page.findViewById(R.id.tv_next));
        // With both slots shot, next opens the video page.
        assertEquals(TakeVideoActivity.class.getName(), lastStarted(page));
    }
}
