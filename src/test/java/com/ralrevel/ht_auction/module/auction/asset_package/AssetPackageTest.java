/*
 * Walks a package room: the list of packages, a package's detail, and a vehicle's detail inside a
 * package. It also covers the margin check, the room notes, the certificate tip, the bottom filler
 * on a tall screen, the error state and screens opened without their ids. The list is started from
 * a fixed AuctionRoom through its own intent. Detail screens are started with id extras or reached
 * by tapping and following.
 */
package com.ralrevel.ht_auction.module.auction.asset_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.home.data.AuctionRoom;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: a package room lists its packages; a package opens its detail, a vehicle in it opens its own detail. */
public class AssetPackageTest extends AppTest {
    /**
     * The last argument is the notes text; the notes test builds the same room with null there to
     * hide them.
     */
    private static final AuctionRoom ROOM = new AuctionRoom(3, 3, 1, "资产包专场", 2, null, null, 2, "资产包整包拍卖，不拆分。");

    /**
     * Returns the list's RecyclerView; its context is the list activity, which the tests cast back
     * to Activity.
     */
    private static RecyclerView packages(String phone, String password) throws Exception {
        signIn(phone, password);
        AssetPackageListActivity list = start(AssetPackageListActivity.class, ROOM.createRoomDetailIntent(context()));
        settle(1000);
        return list.findViewById(R.id.recycler_view);
    }

    /**
     * Does not sign in, so callers must sign in first.
     */
    private static AssetPackageDetailActivity detail(String auctionId, String packageId) {
        AssetPackageDetailActivity detail = start(AssetPackageDetailActivity.class, new Intent(context(), AssetPackageDetailActivity.class)
                .putExtra("auction_id", auctionId).putExtra("asset_package_id", packageId));
        settle(800);
        return detail;
    }

    @Test
    public void roomListsPackagesThenDetailThenVehicle() throws Exception {
        RecyclerView rv = packages("13800000001", "123456");
        assertEquals(2, rv.getAdapter().getItemCount());
        // Relies on the first two rows already being attached after settle; getChildAt counts
        // attached views, not adapter positions.
        click(rv.getChildAt(0));
        AssetPackageDetailActivity detail = (AssetPackageDetailActivity) follow((Activity) rv.getContext());
        settle(1000);
        assertEquals("上海地区轿车资产包（2辆）", detail.getBinding().tvAssetPackageName.getText().toString());
        RecyclerView vehicles = detail.getBinding().rvAssetPackageAsset;
        assertEquals(2, vehicles.getAdapter().getItemCount());
        // Child 1 is the second vehicle of the package, which opens its own detail.
        click(vehicles.getChildAt(1));
        AssetPackageAssetDetailActivity vehicle = (AssetPackageAssetDetailActivity) follow(detail);
        settle(1000);
        assertEquals("本田 雅阁 2018款 260TURBO", vehicle.getBinding().tvModelName.getText().toString());
    }

    @Test
    public void withoutEnoughMarginAPackageAsksForMarginInsteadOfOpening() throws Exception {
        RecyclerView rv = packages("13800000002", "abc12345");
        click(rv.getChildAt(0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The package needs a margin of 20000 and the user holds 0, so the full 20000 is missing.
        assertEquals("最低参拍保证金：20000元\n账户保证金余额：0元\n  需缴纳金额：20000元",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The dialog replaces the detail, so no activity is launched from the list.
        assertNull(shadowOf((Activity) rv.getContext()).getNextStartedActivity());
    }

    @Test
    public void roomNotesOpenInADialogAndARoomWithoutNotesHidesThem() throws Exception {
        RecyclerView rv = packages("13800000001", "123456");
        // tv_action inside the tips view opens the notes as a dialog message.
        click(((Activity) rv.getContext()).findViewById(R.id.auction_tips_view).findViewById(R.id.tv_action));
        assertEquals("资产包整包拍卖，不拆分。", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Same room but with null notes; the tips view is hidden immediately after start, with no
        // settle needed.
        AuctionRoom noNotes = new AuctionRoom(3, 3, 1, "资产包专场", 2, null, null, 2, null);
        assertEquals(View.GONE, start(AssetPackageListActivity.class, noNotes.createRoomDetailIntent(context()))
                .findViewById(R.id.auction_tips_view).getVisibility());
    }

    @Test
    public void detailShowsTheCertificateTipOnlyWithCertificatesAndStartPriceBeforeBids() throws Exception {
        signIn("13800000001", "123456");
        // Package 201 of auction 1006 shows the certificate tip and 4 auction detail rows.
        AssetPackageDetailActivity withCertificate = detail("1006", "201");
        assertEquals(View.VISIBLE, withCertificate.getBinding().auctionTipsView.getVisibility());
        assertEquals(4, withCertificate.getBinding().rvAuctionDetail.getAdapter().getItemCount());
        AssetPackageDetailActivity without = detail("1007", "202");
        assertEquals(View.GONE, without.getBinding().auctionTipsView.getVisibility());
        // Without bids the price title is the starting price, here 200000 shown as 20万.
        assertEquals("起拍价格：", without.getBinding().tvAuctionStartPriceTitle.getText().toString());
        assertEquals("￥20万", without.getBinding().tvAuctionStartPrice.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp-xhdpi")
    public void onAScreenTallerThanThePageTheGreyFillerReachesTheBottom() throws Exception {
        signIn("13800000001", "123456");
        AssetPackageDetailActivity detail = detail("1006", "201");
        View page = detail.getBinding().scrollView.getChildAt(0);
        assertTrue(detail.getBinding().vBottomBg.getHeight() > 0);
        // The filler gets a positive height, stretching the page to exactly the scroll view's
        // height.
        assertEquals(detail.getBinding().scrollView.getHeight(), page.getHeight());
    }

    @Test
    public void unknownPackageOrVehicleOutsideThePackageShowsTheErrorState() throws Exception {
        signIn("13800000001", "123456");
        // Package 999 is unknown, so the detail ends in the error state.
        assertEquals(StateLayout.Status.ERROR, detail("1006", "999").getBinding().stateLayout.getStatus());
        // Vehicle 101 exists but is not part of auction 1006, and that also gives the error state.
        AssetPackageAssetDetailActivity vehicle = start(AssetPackageAssetDetailActivity.class, new Intent(context(), AssetPackageAssetDetailActivity.class)
                .putExtra("vehicle_id", "101").putExtra("auction_id", "1006"));
        settle(800);
        assertEquals(StateLayout.Status.ERROR, vehicle.getBinding().stateLayout.getStatus());
    }

    @Test
    public void screensWithoutTheirIdsClose() {
        // Without a room, with an empty package id, or without a vehicle id, each screen finishes
        // at once.
        assertTrue(start(AssetPackageListActivity.class, new Intent(context(), AssetPackageListActivity.class)).isFinishing());
        assertTrue(detail("1006", "").isFinishing());
        assertTrue(start(AssetPackageAssetDetailActivity.class, new Intent(context(), AssetPackageAssetDetailActivity.class)
                .putExtra("auction_id", "1006")).isFinishing());
    }
}
