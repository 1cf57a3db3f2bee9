/*
 * Tests the my-orders screen. open signs in and starts MineOrderActivity on the tab named by the
 * index string. list finds the current page's RecyclerView by its "f" plus position tag. The tests
 * search by plate or package name, check which row actions and labels appear for an order's
 * status, and check which detail a tap opens. The receipt test confirms order 1102 and expects it
 * to leave the awaiting tab.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.drake.brv.BindingAdapter;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.mine.MineAuctionFragment;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: my orders by status tab, their search, the row actions and confirming receipt. */
public class MineOrderTest extends SignedInTest {
    private MineOrderActivity open(String index) throws Exception {
        signIn("13800000001", "123456");
        // index goes as a string, such as "3", and selects the starting tab.
        MineOrderActivity activity = start(MineOrderActivity.class, new Intent(context(), MineOrderActivity.class).putExtra("index", index));
        settle(1000);
        return activity;
    }

    private static RecyclerView list(MineOrderActivity activity) {
        int pos = activity.getBinding().viewPager.getCurrentItem();
        return ((MineAuctionFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + pos)).getBinding().recyclerView;
    }

    /**
     * Matches by auction id across all models and returns -1 when the order is absent. The -1 case
     * is asserted after the order is confirmed.
     */
    private static int indexOf(RecyclerView list, long auctionId) {
        BindingAdapter adapter = (BindingAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getModelCount(); i++) if (((MineAssetInfo) adapter.getModel(i)).getAuction().getAuctionId() == auctionId) return i;
        return -1;
    }

    @Test
    public void confirmingReceiptTakesTheOrderOffTheAwaitingTab() throws Exception {
        MineOrderActivity activity = open("3");
        // Baseline count, so the check below only needs the tab to lose exactly one order.
        int before = list(activity).getAdapter().getItemCount();
        assertTrue(before > 0);
        // The order is found by id rather than position, then its confirm-receipt button is
        // tapped.
        click(row(list(activity), indexOf(list(activity), 1102)).findViewById(R.id.tv_sure));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(1500);
        assertEquals(before - 1, list(activity).getAdapter().getItemCount());
        assertEquals(-1, indexOf(list(activity), 1102));
    }

    @Test
    public void searchedRowsAskForWhatTheirOrderNeedsAndOpenTheDetailItsStatusCalls() throws Exception {
        MineOrderActivity activity = open("0");
        assertEquals(8, list(activity).getAdapter().getItemCount());
        // The plate narrows the all-orders tab, which starts at eight rows, to a single row.
        activity.getBinding().tabHeader.etSearch.setText("沪K90909");
        activity.getBinding().tabHeader.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        View row = row(list(activity), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_extra).getVisibility());
        // This order shows its extra action and hides confirm receipt, as its status calls for.
        assertEquals(View.GONE, row.findViewById(R.id.tv_sure).getVisibility());
        click(row);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // This order opens OrderDetailActivity, keyed by auction_order_id "1013".
        assertEquals("1013", next.getStringExtra("auction_order_id"));
        activity.getBinding().tabHeader.etSearch.setText("沪G12121");
        activity.getBinding().tabHeader.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        View unpaid = row(list(activity), 0);
        // The unpaid order labels its price as 我的总价 and opens the asset detail for auction 1009
        // instead of an order detail.
        assertEquals("我的总价", ((TextView) unpaid.findViewById(R.id.tv_price_type)).getText().toString());
        click(unpaid);
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1009", next.getStringExtra("auction_id"));
    }

    @Test
    public void aPackageOrderOpensItsDetailWithThePackageCard() throws Exception {
        MineOrderActivity activity = open("4");
        activity.getBinding().tabHeader.etSearch.setText("江浙SUV");
        activity.getBinding().tabHeader.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        View row = row(list(activity), 0);
        // The title keeps the spaces around the 竞价 tag, so the expected text matches them exactly.
        assertEquals(" 竞价  江浙SUV资产包（2辆）", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        click(row);
        OrderDetailActivity detail = (OrderDetailActivity) follow(activity);
        settle(500);
        // The package card is shown on the order detail, and the action button reads 联系客服.
        assertEquals(View.VISIBLE, detail.getBinding().includeAssetPackage.getRoot().getVisibility());
        assertEquals("联系客服", detail.getBinding().tvOpt.getText().toString());
    }
}
