/*
 * Follows a rejected order from the home counter to RejectActivity and checks a photo row's
 * rejection reason and legend. It then confirms that upload is refused until the rejected photo is
 * shot again. After the re-shoot, upload starts UploadActivity and local order E105 has status 2,
 * the status that OrderDb.select(2) lists separately in EvalLocalDbTest.
 */
package com.ralrevel.common_eval_sdk.packages.reject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import com.ralrevel.common_eval_sdk.packages.upload.UploadActivity;
import com.ralrevel.ht_auction.module.workshop.AuctionAfterActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 27, rejection: the rejected photo with its reason and legend, re-shot, then handed to the upload. */
public class EvalRejectTest extends EvalTest {
    @Test
    public void rejectedPhotoShowsItsLegendAndIsReshotBeforeUpload() throws Exception {
        Activity home = start(AuctionAfterActivity.class, new Intent(context(), AuctionAfterActivity.class));
        settle(1000);
        click(home.findViewById(R.id.rl_rejected));
        Activity list = follow(home);
        settle(800);
        click(row(list.findViewById(R.id.recycler_view), 0));
        RejectActivity page = (RejectActivity) follow(list);
        settle(800);
        RecyclerView photos = page.findViewById(R.id.rv_photo);
        // Row 1 carries the reason given in the rejection.
        assertTrue(((TextView) row(photos, 1).findViewById(R.id.tv_reason)).getText().toString().contains("照片模糊，请重新拍摄"));
        click(row(photos, 1).findViewById(R.id.rl_legend));
        Activity legend = follow(page);
        assertEquals(LegendActivity.class, legend.getClass());
        assertEquals("左前45度示例", ((TextView) legend.findViewById(R.id.tv_legend_text)).getText().toString());
        click(page.findViewById(R.id.tv_upload)); // not re-shot yet
        Dialog missing = ShadowDialog.getLatestDialog();
        assertTrue(missing.isShowing());
        missing.dismiss();
        // Slot 2 is shot again through the camera.
        shoot(page, photos, 2);
        click(page.findViewById(R.id.tv_upload));
        // lastStarted returns the newest start, which comes after the camera start left by shoot.
        assertEquals(UploadActivity.class.getName(), lastStarted(page));
        assertEquals((Object) 2, OrderDb.selectOne("E105").getStatus());
    }
}
