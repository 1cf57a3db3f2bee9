/*
 * Starts the after-sale evaluation home and waits 1.5 s for the counters loaded from the test
 * server, then checks that 2 are shown as to prepare and 1 as rejected. Clicking the prepare row
 * must start SDKNetListActivity, which follow returns as the next screen.
 */
package com.ralrevel.ht_auction.module.workshop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity;
import com.ralrevel.common_eval_sdk.packages.EvalTest;
import org.junit.Test;

/** Job 27: the after-loan evaluation home with its counters, opening a list. */
public class EvalHomeTest extends EvalTest {
    @Test
    public void homeShowsServerCountsAndOpensTheList() throws Exception {
        Activity home = start(AuctionAfterActivity.class, new Intent(context(), AuctionAfterActivity.class));
        settle(1500);
        assertEquals("2", ((TextView) home.findViewById(R.id.tv_total_count_prepare)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_total_count_rejected)).getText().toString());
        click(home.findViewById(R.id.rl_prepare));
        Activity list = follow(home);
        assertEquals(SDKNetListActivity.class, list.getClass());
    }
}
