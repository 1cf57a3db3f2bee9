/*
 * Tab-title strategy and Throwable callback in one class, chosen by kind. Kind 0 titles the order
 * screen's tabs, with positions 0 to 4 labelled separately and every higher position given a sixth
 * label. Any other kind titles the stash list, where positions 0 to 2 get their own labels and the
 * rest share a fourth. handle ignores its argument.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.event.EventCallback;
import com.ralrevel.common_eval_sdk.stream.StreamCallback;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.stash.StashListActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabLabelProvider implements TabLayoutMediator.TabConfigurationStrategy, StreamCallback, EventCallback {
    /**
     * There are four shared instances. In onConfigureTab, kinds 1, 2 and 3 all take the stash
     * branch.
     */
    public static final TabLabelProvider ORDER_TABS = new TabLabelProvider(0);
    public static final TabLabelProvider STASH_TABS = new TabLabelProvider(1);
    public static final TabLabelProvider ERROR_IGNORER = new TabLabelProvider(2);
    public static final TabLabelProvider ERROR_IGNORER_ALT = new TabLabelProvider(3);
    public final int kind;

    public TabLabelProvider(int i) {
        this.kind = i;
    }

    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        switch (this.kind) {
            case 0:
                MineOrderActivity.Companion companion = MineOrderActivity.Companion;
                // Position 3 gets the fourth label. Positions 5, 6 and so on, and negative
                // positions too, all get the sixth.
                tab.setText(i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? "已关闭" : "已成交" : "待收车" : "待提车" : "待付款" : "全部");
                return;
            default:
                StashListActivity.Companion companion2 = StashListActivity.companion;
                tab.setText(i != 0 ? i != 1 ? i != 2 ? "已关闭" : "已通过" : "待审核" : "全部");
                return;
        }
    }

    public final void handle(Object obj) {
        // Any argument other than a Throwable or null throws ClassCastException. Otherwise the
        // value is dropped.
        Throwable th = (Throwable) obj;
    }
}
