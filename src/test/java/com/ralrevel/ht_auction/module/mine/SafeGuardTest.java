/*
 * Drives the margin-deposit screens from a stored login. The mine tab's margin entry opens
 * SafeGuardActivity, a chosen deposit level is submitted, and the records screen reached from the
 * title bar's right view must list the new deposit. The records helper serves both tests. The
 * first test goes back to the mine fragment binding it captured at the start to check that a pull
 * to refresh reloads the balance.
 */
package com.ralrevel.ht_auction.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.ralrevel.common_eval_sdk.databinding.FragmentMineBinding;
import java.lang.reflect.Field;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.mine.MineFragment;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 19: paying a margin deposit at a chosen level from the mine tab, and the deposit records. */
public class SafeGuardTest extends SignedInTest {
    /**
     * Reads a row's text view as a string; the cast assumes the id names a TextView in that row
     * layout, and any other view type fails the test with a ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the deposit records from a margin screen and returns their list once settle(500) has
     * given the records time to load, so the caller must already be signed in.
     */
    private static RecyclerView records(SafeGuardActivity margin) throws Exception {
        click(((HTTitleBar) margin.findViewById(R.id.ht_title)).rightView);
        SafeGuardListActivity list = (SafeGuardListActivity) follow(margin);
        settle(500);
        return list.findViewById(R.id.recycler_view);
    }

    @Test
    public void depositAtTheChosenLevelShowsInTheRecordsAndOnTheRefreshedMineTab() throws Exception {
        signIn("13800000004", "666666");
        MainActivity main = start(MainActivity.class, new Intent(context(), MainActivity.class));
        settle(1000);
        click(main.findViewById(R.id.tab_mine));
        // The mine fragment is found by its class name used as a tag, so the binding kept here is
        // the same one checked after the refresh at the end of the test.
        FragmentMineBinding mine = ((MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName())).getBinding();
        click(mine.vPrice);
        SafeGuardActivity margin = (SafeGuardActivity) follow(main);
        settle(500);
        // Before the deposit this account's margin balance reads zero.
        assertEquals("0 元", margin.getBinding().tvPrice.getText().toString());
        click(margin.getBinding().ivTel);
        // Only the data string of the dial intent is checked, not its action.
        assertEquals("tel:021-60000000", shadowOf(margin).getNextStartedActivity().getDataString());
        RecyclerView levels = margin.getBinding().rvCoin;
        // Four deposit levels are offered; the level at row 1 is the one whose amount, 10000,
        // later appears in the record and on the mine tab.
        assertEquals(4, levels.getAdapter().getItemCount());
        click(row(levels, 1));
        click(margin.getBinding().tvSubmit);
        settle(500);
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // The newest record is listed first, so row 0 is the deposit just made.
        View record = row(records(margin), 0);
        assertEquals("充值保证金 ¥10000", text(record, R.id.tv_content));
        assertEquals("充值成功", text(record, R.id.tv_status));
        // Back on the mine tab, a pull to refresh reloads the user and shows the new margin.
        mine.refreshLayout.setRefreshing(true);
        // SwipeRefreshLayout has no public getter for its refresh listener, so the private
        // mListener field is read by reflection. Calling onRefresh directly runs the mine tab's
        // reload without a touch gesture, which setRefreshing alone does not trigger.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(mine.refreshLayout)).onRefresh();
        settle(1000);
        assertEquals("10000元", mine.tvPrice.getText().toString());
        // The reload must also turn the spinner off, so a handler that never clears the refreshing
        // state fails here.
        assertFalse(mine.refreshLayout.isRefreshing());
    }

    @Test
    public void refundRecordsShowTheirTypeAndRejectedStatus() throws Exception {
        signIn("13800000001", "123456");
        SafeGuardActivity margin = start(SafeGuardActivity.class, new Intent(context(), SafeGuardActivity.class));
        RecyclerView list = records(margin);
        // This account has three records: row 0 is a refund the server rejected and row 1 a
        // deposit, which shows that the record type is read from tv_title.
        assertEquals(3, list.getAdapter().getItemCount());
        View refund = row(list, 0);
        assertEquals("退款", text(refund, R.id.tv_title));
        assertEquals("已驳回", text(refund, R.id.tv_status));
        assertEquals("充值", text(row(list, 1), R.id.tv_title));
    }
}
