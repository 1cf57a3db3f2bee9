/*
 * Tests the my-bids screen. open signs in and starts MineAuctionActivity, optionally on a given
 * tab. list finds the RecyclerView of whichever page the ViewPager2 shows. The first test narrows
 * the bidding list with a search, opens the matching asset and clears the search to restore both
 * rows. The second checks row counts on the pending and ended tabs, and that touching the last tab
 * starts MineOrderActivity.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrevel.common_eval_sdk.mine.MineAuctionFragment2;
import com.ralrevel.ht_auction.module.auction.asset.AssetDetailActivity;
import org.junit.Test;

/** Job 15: my bids by status, with the search over them; the last tab leads to my orders. */
public class MineAuctionTest extends SignedInTest {
    private MineAuctionActivity open(Integer pos) throws Exception {
        signIn("13800000001", "123456");
        Intent intent = new Intent(context(), MineAuctionActivity.class);
        // Without pos the activity chooses its own starting tab, which the first test expects to
        // hold two rows.
        if (pos != null) intent.putExtra("pos", pos);
        MineAuctionActivity activity = start(MineAuctionActivity.class, intent);
        settle(1000);
        return activity;
    }

    private static RecyclerView list(MineAuctionActivity activity) {
        int pos = activity.getBinding().viewPager2.getCurrentItem();
        // ViewPager2's fragment adapter tags each page "f" plus its item id. With default ids that
        // equals the position, so page 1 is found as "f1".
        return ((MineAuctionFragment2) activity.getSupportFragmentManager().findFragmentByTag("f" + pos)).getBinding7().recyclerView;
    }

    private static int rows(MineAuctionActivity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    @Test
    public void biddingListNarrowsBySearchOpensTheAssetAndClears() throws Exception {
        MineAuctionActivity activity = open(null);
        assertEquals(2, rows(activity));
        activity.getBinding().searchBar.etSearch.setText("帕萨特");
        // Calling onEditorAction with the search action runs the search as the keyboard's search
        // key would.
        activity.getBinding().searchBar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(1000);
        assertEquals(1, rows(activity));
        click(row(list(activity), 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("auction_id"));
        // The clear icon empties the query and reloads, bringing back both rows.
        click(activity.getBinding().searchBar.ivDel);
        settle(500);
        assertEquals(2, rows(activity));
    }

    @Test
    public void pendingAndEndedTabsHoldTheirBidsAndWonTabOpensOrders() throws Exception {
        MineAuctionActivity activity = open(1);
        assertEquals(1, rows(activity));
        activity.getBinding().tabLayout.getTabAt(2).select();
        settle(1000);
        // The third tab holds eight ended bids for this account.
        assertEquals(8, rows(activity));
        long now = SystemClock.uptimeMillis();
        // A lone ACTION_UP on the fourth tab's view is enough to make the activity start
        // MineOrderActivity.
        activity.getBinding().tabLayout.getTabAt(3).view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(MineOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
