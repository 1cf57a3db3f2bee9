/*
 * Checks the workbench tab. The test signs in through MessageTest.main and checks the
 * tab_after_loan button, after which the rv_opt list is filled from the menu the server returns
 * for that account. Tapping a row must start the matching activity. Each test waits 1.5 seconds
 * for the menu response before reading the list.
 */
package com.ralrevel.common_eval_sdk.workshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.AppTest;
import com.ralrevel.ht_auction.module.MainActivity;
import com.ralrevel.ht_auction.module.message.MessageTest;
import com.ralrevel.ht_auction.module.workshop.AuctionAfterActivity;
import com.ralrevel.ht_auction.module.stash.StashListActivity;
import org.junit.Test;

/** Job 25: the workbench tab shows the menu the server gives the user and opens its entries. */
public class WorkShopTest extends AppTest {
    @Test
    public void workbenchShowsServerMenuAndOpensEvaluationHome() throws Exception {
        MainActivity main = MessageTest.main("13800000003", "888888");
        main.getBinding().bottomBars.check(R.id.tab_after_loan);
        settle(1500);
        RecyclerView menu = main.findViewById(R.id.rv_opt);
        assertEquals(3, menu.getAdapter().getItemCount());
        View eval = MessageTest.row(menu, 2);
        assertEquals("贷后评估", ((TextView) eval.findViewById(R.id.tv_name)).getText().toString());
        click(eval);
        assertEquals(AuctionAfterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stockEntriesOpenTheStashRecords() throws Exception {
        MainActivity main = MessageTest.main("13800000001", "123456");
        main.getBinding().bottomBars.check(R.id.tab_after_loan);
        settle(1500);
        // For this account, the first row carries a visible v_hot marker, and tapping it starts
        // StashListActivity.
        View stockIn = MessageTest.row(main.findViewById(R.id.rv_opt), 0);
        assertEquals(View.VISIBLE, stockIn.findViewById(R.id.v_hot).getVisibility());
        click(stockIn);
        assertEquals(StashListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
