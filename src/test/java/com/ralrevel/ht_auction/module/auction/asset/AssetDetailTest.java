/*
 * Drives the asset detail screen through seeded auctions, each id putting the screen into one
 * auction state: live, sealed, not started, won and unpaid, won and paid, reserve not met, unknown
 * and closed room. Most tests reach the screen through open, which signs in and starts the
 * activity with an auction id. A few arrive by tapping a row in a room's list instead. Assertions
 * read the view binding directly. Launched screens are checked through the intents Robolectric
 * records rather than by running them.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.databinding.ActivityAssetDetailBinding;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.auction.VehicleLicensePhotoActivity;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the asset detail - banner, status, prices, info lists and the bottom bar in each auction state. */
public class AssetDetailTest extends AppTest {
    /**
     * Signs in before starting the activity so the detail loads as that user, then settles so the
     * first load has finished before the caller asserts.
     */
    static AssetDetailActivity open(String auctionId) throws Exception {
        signIn("13800000001", "123456");
        AssetDetailActivity detail = start(AssetDetailActivity.class,
                new Intent(context(), AssetDetailActivity.class).putExtra("auction_id", auctionId));
        settle(800);
        return detail;
    }

    /**
     * Casts without checking, so it must only be given TextView instances; any other view throws
     * ClassCastException.
     */
    static String text(View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /**
     * Reports a launch as "class extra" in one string so a test can compare both with one
     * assertion; getNextStartedActivity removes the intent it returns, so each launch can be read
     * once.
     */
    static String started(AssetDetailActivity detail, String extra) {
        Intent next = shadowOf(detail).getNextStartedActivity();
        return next.getComponent().getClassName() + " " + next.getStringExtra(extra);
    }

    @Test
    public void detailFromTheRoomShowsTheLiveAuction() throws Exception {
        // Arrives through the room list rather than open, so the intent built by the list row is
        // what the detail receives.
        AssetListActivity room = AssetListTest.openRoom(1, null);
        click(AssetListTest.row(AssetListTest.assets(room), 0));
        AssetDetailActivity detail = (AssetDetailActivity) follow(room);
        settle(800);
        ActivityAssetDetailBinding b = detail.getBinding();
        assertEquals("大众 帕萨特 2019款 330TSI", text(b.tvModelName));
        assertEquals(3, b.banner.getRealCount());
        assertEquals("正在进行", text(b.auctionStatusView.binding.textFirst));
        // Accepts a remaining time of 01 or 02 hours with any two-digit minutes and seconds rather
        // than an exact countdown value.
        assertTrue(text(b.auctionStatusView.binding.drawableText).matches("剩余0[12]小时\\d\\d分\\d\\d秒"));
        assertEquals("当前价格：", text(b.tvAuctionStartPriceTitle));
        assertEquals("￥5.2万", text(b.tvAuctionStartPrice));
        assertEquals("￥5.2万", text(b.tvAuctionMyPrice));
        assertEquals("已出价5.2万 | 修改", text(b.auctionInfoView.binding.rippleText));
        assertEquals(6, b.rvAuctionDetail.getAdapter().getItemCount());
        assertEquals(9, b.rvCarBasicDetail.getAdapter().getItemCount());
        click(b.reportView);
        // The port is matched as any digits, so the check holds whatever port the local server was
        // given.
        assertTrue(started(detail, "extra_url").matches(WebViewActivity.class.getName() + " http://127.0.0.1:\\d+/minio/file/seed/report-101.png"));
    }

    @Test
    public void sealedRoomShowsOnlyMyOwnTotal() throws Exception {
        // Auction 1004 is sealed, so the price title shows the user's own total and the separate
        // my-price line is hidden.
        ActivityAssetDetailBinding b = open("1004").getBinding();
        assertEquals("我的总价：", text(b.tvAuctionStartPriceTitle));
        assertEquals("￥15.2万", text(b.tvAuctionStartPrice));
        assertEquals(View.GONE, b.tvAuctionMyPrice.getVisibility());
        assertEquals("已出价15.2万 | 修改", text(b.auctionInfoView.binding.rippleText));
    }

    @Test
    public void notStartedAuctionCannotBeBidOn() throws Exception {
        ActivityAssetDetailBinding b = open("1008").getBinding();
        // The expected status text ends in a space, and assertEquals compares it exactly.
        assertEquals("即将开始 ", text(b.auctionStatusView.binding.textFirst));
        assertEquals(View.GONE, b.auctionStatusView.binding.drawableText.getVisibility());
        assertEquals("起拍价格：", text(b.tvAuctionStartPriceTitle));
        assertEquals("即将开始", text(b.auctionInfoView.binding.rippleText));
        assertFalse(b.auctionInfoView.binding.rippleText.isEnabled());
    }

    @Test
    public void wonAuctionLeadsToPaymentAndOnlyAPaidOneToTheCertificates() throws Exception {
        AssetDetailActivity unpaid = open("1009");
        ActivityAssetDetailBinding b = unpaid.getBinding();
        assertEquals("已结束", text(b.auctionStatusView.binding.textFirst));
        click(b.auctionTipsView.binding.textView);
        // Nothing may be launched by the tips link while unpaid; this also leaves the queue empty,
        // so started below reads the pay button's launch.
        assertNull(shadowOf(unpaid).getNextStartedActivity());
        assertEquals("去支付", text(b.auctionInfoView.binding.rippleText));
        click(b.auctionInfoView.binding.rippleText);
        assertEquals(OrderDetailActivity.class.getName() + " 1009", started(unpaid, "auction_order_id"));
        // Tapping pay both opens the order and finishes this detail.
        assertTrue(unpaid.isFinishing());
        AssetDetailActivity paid = open("1010");
        assertEquals("已支付", text(paid.getBinding().auctionInfoView.binding.rippleText));
        click(paid.getBinding().auctionTipsView.binding.textView);
        // Only the paid auction 1010 lets the same tips link open the licence photo screen.
        assertEquals(VehicleLicensePhotoActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reserveNotMetWaitsForConfirmationWithTheBidLocked() throws Exception {
        ActivityAssetDetailBinding b = open("1012").getBinding();
        assertEquals("待确认", text(b.auctionStatusView.binding.textFirst));
        assertEquals("已出价10.1万 | 修改", text(b.auctionInfoView.binding.rippleText));
        // The bid is shown but the button is disabled while awaiting confirmation, so the bid
        // cannot be changed.
        assertFalse(b.auctionInfoView.binding.rippleText.isEnabled());
    }

    @Test
    public void unknownAuctionShowsTheErrorState() throws Exception {
        ActivityAssetDetailBinding b = open("9999").getBinding();
        // An id the server does not know leaves the state layout in ERROR and shows the server's
        // message as a toast.
        assertEquals(com.drake.statelayout.StateLayout.Status.ERROR, b.stateLayout.getStatus());
        assertEquals("拍卖不存在", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closedRoomSendsTheUserBackToTheMainScreen() throws Exception {
        open("1014");
        // The launch is read from the application's shadow, not the activity's, and it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void countdownEndClosesTheOfferSheetAndReloadsTheDetail() throws Exception {
        AssetDetailActivity detail = open("1001");
        ActivityAssetDetailBinding b = detail.getBinding();
        click(b.auctionInfoView.binding.rippleText);
        assertNotNull(AuctionOfferDialog.Companion.findDialog(detail));
        // The banner adapter is kept by identity; a reload installs a new one, which is what the
        // last assertion detects.
        Object banner = b.banner.getAdapter();
        // Moves the clock to 1.5 s before the countdown ends, using its own remaining time, so the
        // test does not wait real time.
        ShadowSystemClock.advanceBy(Duration.ofMillis(b.auctionStatusView.countDownTask.remainingMillis - 1500));
        // Runs 2 s of main-looper time, carrying the countdown past zero through its scheduled
        // ticks; settle then lets the reload it triggers finish.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle(800);
        assertNull(AuctionOfferDialog.Companion.findDialog(detail));
        assertNotSame(banner, b.banner.getAdapter());
    }
}
