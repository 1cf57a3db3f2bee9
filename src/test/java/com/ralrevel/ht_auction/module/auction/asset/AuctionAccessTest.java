/*
 * Checks what tapping an asset in a room does, depending on the signed-in user's margin. With
 * enough margin, the detail intent is recorded; with a short margin, a dialog states the required,
 * held and missing amounts and leads to the deposit screen.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: tapping an asset checks room access; a short margin shows the margin dialog instead of the detail. */
public class AuctionAccessTest extends AppTest {
    @Test
    public void enoughMarginOpensTheDetail() throws Exception {
        AssetListActivity room = AssetListTest.openRoom(1, null);
        click(AssetListTest.row(AssetListTest.assets(room), 0));
        // The intent is only inspected, so the detail screen never runs here.
        Intent detail = shadowOf(room).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("auction_id"));
    }

    @Test
    public void shortMarginShowsWhatIsMissingAndLeadsToTheDeposit() throws Exception {
        AssetListActivity room = AssetListTest.openRoom(1, null);
        // Signing in again after the room has loaded makes the tap check the second user, who
        // holds no margin.
        signIn("13800000002", "abc12345");
        click(AssetListTest.row(AssetListTest.assets(room), 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A minimum of 5000 with a balance of 0 leaves 5000 to pay.
        assertEquals("最低参拍保证金：5000元\n账户保证金余额：0元\n  需缴纳金额：5000元",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        click(dialog.findViewById(R.id.sure));
        // Confirming closes the dialog before the deposit screen is launched from the room.
        assertFalse(dialog.isShowing());
        assertEquals(SafeGuardActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
    }
}
