/*
 * Places bids through the offer sheet of the asset detail, as the bidder account. Open rooms get a
 * light sheet and sealed rooms a dark one; each is reached through the sheet's delegate binding. A
 * price is entered as separate digit fields: wan (10 000), qian (1 000) and bai (100), so 6, 8 and
 * 0 mean 68000. The sheet's own checks run before any request. A concurrent bid is injected
 * straight into the server with offer to show how a stale price is refused.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.ralrevel.common_eval_sdk.auctionoffer.AuctionOfferDialog;
import com.ralrevel.common_eval_sdk.binding.ConstraintRippleEditBinding;
import com.ralrevel.common_eval_sdk.binding.LightOfferBinding;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.databinding.ActivityAssetDetailBinding;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 9: bidding through the offer sheet - the light sheet of open rooms and the dark one of sealed rooms. */
public class AuctionOfferTest extends AppTest {
    /**
     * A separate account, so these bids do not change the state seen by tests that sign in as
     * other users.
     */
    private static final String BIDDER = "13800000009", PASSWORD = "sq123456";

    /**
     * Same as the detail test's open, but signed in as the bidder.
     */
    private static AssetDetailActivity detail(String auctionId) throws Exception {
        signIn(BIDDER, PASSWORD);
        AssetDetailActivity detail = start(AssetDetailActivity.class,
                new Intent(context(), AssetDetailActivity.class).putExtra("auction_id", auctionId));
        settle(800);
        return detail;
    }

    /**
     * Looks the sheet up after tapping the bid button, so it returns whatever dialog that tap
     * showed.
     */
    private static AuctionOfferDialog openSheet(AssetDetailActivity detail) {
        click(detail.getBinding().auctionInfoView.binding.rippleText);
        return AuctionOfferDialog.Companion.findDialog(detail);
    }

    private static LightOfferBinding light(AuctionOfferDialog sheet) {
        // Valid only for the light sheet; a dark sheet's delegate makes this cast throw.
        return ((AuctionOfferDialog.LightOfferDelegate) sheet.delegate).binding;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void bidFromTheRoomIsPlacedAndShownOnTheDetail() throws Exception {
        AssetListActivity room = AssetListTest.openRoom(1, null);
        // The room loads as the default user; the bidder signs in before the tap so the detail and
        // the bid are made as the bidder.
        signIn(BIDDER, PASSWORD);
        click(AssetListTest.row(AssetListTest.assets(room), 1));
        AssetDetailActivity detail = (AssetDetailActivity) follow(room);
        settle(800);
        ActivityAssetDetailBinding b = detail.getBinding();
        assertEquals("去出价", text(b.auctionInfoView.binding.rippleText));
        LightOfferBinding sheet = light(openSheet(detail));
        assertEquals("起拍价格：6.8万", text(sheet.tvTitlePrice));
        // 6, 8 and 0 give 68000, the starting price shown as 6.8万.
        assertEquals("6 8 0", text(sheet.etPriceWan) + " " + text(sheet.etPriceQian) + " " + text(sheet.etPriceBai));
        click(sheet.tvOfferPrice);
        settle(800);
        assertEquals("出价成功", ShadowToast.getTextOfLatestToast());
        assertNull(AuctionOfferDialog.Companion.findDialog(detail));
        assertEquals("当前价格：", text(b.tvAuctionStartPriceTitle));
        assertEquals("￥6.8万", text(b.tvAuctionMyPrice));
        assertEquals("已出价6.8万 | 修改", text(b.auctionInfoView.binding.rippleText));
    }

    @Test
    public void lightSheetStepsByTheIncrementAndRefusesTooLowOrStaleBids() throws Exception {
        AssetDetailActivity detail = detail("1003");
        AuctionOfferDialog dialog = openSheet(detail);
        LightOfferBinding sheet = light(dialog);
        // Minus starts disabled because the sheet opens at the lowest allowed value.
        assertFalse(sheet.tvPriceMinus.isEnabled());
        click(sheet.tvPricePlus);
        // After one step up the fields read 45500.
        assertEquals("4 5 5", text(sheet.etPriceWan) + " " + text(sheet.etPriceQian) + " " + text(sheet.etPriceBai));
        assertTrue(sheet.tvPriceMinus.isEnabled());
        // Changing qian to 4 makes 44500, which the sheet rejects locally as below the starting
        // price.
        sheet.etPriceQian.setText("4");
        click(sheet.tvOfferPrice);
        assertEquals("首次出价必须大于等于起拍价", text(sheet.tvTips));
        sheet.etPriceWan.setText("");
        sheet.etPriceQian.setText("");
        sheet.etPriceBai.setText("");
        click(sheet.tvOfferPrice);
        // With every field empty the amount counts as zero and gets its own message.
        assertEquals("出价必须大于0", text(sheet.tvTips));
        sheet.etPriceWan.setText("4");
        sheet.etPriceQian.setText("5");
        sheet.etPriceBai.setText("0");
        // The fields are reset to 45000 and another bid of 46000 reaches the server, so the
        // sheet's price is now stale.
        offer("1003", "46000");
        click(sheet.tvOfferPrice);
        settle(800);
        // The server's minimum is 500 above the 46000 just placed; the sheet stays open with the
        // button still usable so the bid can be retried.
        assertEquals("出价需大于等于46500", text(sheet.tvTips));
        assertEquals(View.VISIBLE, sheet.tvTips.getVisibility());
        assertTrue(sheet.tvOfferPrice.isClickable());
        assertTrue(dialog.isAdded());
    }

    @Test
    public void darkSheetOfASealedRoomTakesAnyBidFromTheStartingPrice() throws Exception {
        AssetDetailActivity detail = detail("1005");
        ConstraintRippleEditBinding sheet = ((AuctionOfferDialog.DarkOfferDelegate) openSheet(detail).delegate).binding;
        assertEquals("起拍价格：18万", text(sheet.textSecond));
        // Here third is wan, second qian and first bai: 18, 0 and 0 make 180000.
        assertEquals("18 0 0", text(sheet.thirdInput) + " " + text(sheet.secondInput) + " " + text(sheet.firstInput));
        sheet.thirdInput.setText("");
        sheet.secondInput.setText("");
        sheet.firstInput.setText("");
        click(sheet.rippleButton);
        assertEquals("请输入出价金额", text(sheet.textFirst));
        sheet.thirdInput.setText("17");
        click(sheet.rippleButton);
        // 17, 0 and 0 make 170000, below the 180000 start, so the sheet refuses it before sending.
        assertEquals("您的出价低于起拍价格，请重新出价", text(sheet.textFirst));
        sheet.thirdInput.setText("18");
        // 18, 0 and 5 make 180500, shown on the detail as 18.05万.
        sheet.firstInput.setText("5");
        click(sheet.rippleButton);
        settle(800);
        assertNull(AuctionOfferDialog.Companion.findDialog(detail));
        assertEquals("我的总价：", text(detail.getBinding().tvAuctionStartPriceTitle));
        assertEquals("已出价18.05万 | 修改", text(detail.getBinding().auctionInfoView.binding.rippleText));
    }

    /** Another offer reaching the server meanwhile, as from a second device of the bidder. */
    private static void offer(String auctionId, String price) throws Exception {
        // setDoOutput makes HttpURLConnection send a POST, with the same token header the app uses
        // for the bidder.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "api/app/v1/auction/offerPrice").openConnection();
        c.setRequestProperty("accessToken", token(BIDDER, PASSWORD));
        c.setDoOutput(true);
        c.getOutputStream().write(("auction_order_id=" + auctionId + "&price=" + price).getBytes());
        // Reading the input stream sends the request. The body must contain code 2000 so the test
        // fails here if the injected bid was refused.
        assertTrue(new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("\"code\":2000"));
    }
}
