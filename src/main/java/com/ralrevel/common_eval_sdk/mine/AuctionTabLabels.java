/*
 * Supplies the tab titles for the auction screen's TabLayoutMediator. Positions 0, 1 and 2 each
 * get their own label, and every other position gets the fourth label.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.event.EventAction;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class AuctionTabLabels implements TabLayoutMediator.TabConfigurationStrategy, EventAction {
    /**
     * onConfigureTab reads no instance state, so both shared instances produce the same titles.
     */
    public static final AuctionTabLabels TAB_LABELS = new AuctionTabLabels();
    public static final AuctionTabLabels EVENT_ACTION = new AuctionTabLabels();

    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        MineAuctionActivity.Companion companion = MineAuctionActivity.Companion;
        tab.setText(i != 0 ? i != 1 ? i != 2 ? "已拍下" : "已结束" : "待确认" : "竞拍中");
    }
}
