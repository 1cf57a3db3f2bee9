/*
 * One editor-action listener shared by three search screens and chosen by kind: 0 for
 * MineAuctionActivity, 1 for MineOrderActivity, and any other value for StashListActivity. On the
 * keyboard search action it copies the search field's text into that screen's static keyword and
 * reloads its list. Any other action returns false.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import com.ralrevel.ht_auction.module.stash.StashListActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * kind must match the real class of activity, because each case casts to a specific screen.
     * Kind 0 with a MineOrderActivity throws ClassCastException.
     */
    public final int kind;
    public final AppCompatActivity activity;

    public SearchEditorActionListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    // action id 3 is the keyboard's search action
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                MineAuctionActivity mineAuctionActivity = (MineAuctionActivity) this.activity;
                MineAuctionActivity.Companion companion = MineAuctionActivity.Companion;
                Intrinsics.checkNotNullParameter(mineAuctionActivity, "this$0");
                // Returning false for any other action lets the TextView run its default handling.
                if (i != 3) {
                    return false;
                }
                // searchKeyword is static, so the text is shared by every MineAuctionActivity
                // instance until it is next overwritten. It is set before refreshList is called.
                MineAuctionActivity.searchKeyword = mineAuctionActivity.getBinding().searchBar.etSearch.getText().toString();
                mineAuctionActivity.refreshList();
                // Returning true marks the search action as consumed.
                return true;
            case 1:
                MineOrderActivity mineOrderActivity = (MineOrderActivity) this.activity;
                MineOrderActivity.Companion companion2 = MineOrderActivity.Companion;
                Intrinsics.checkNotNullParameter(mineOrderActivity, "this$0");
                if (i != 3) {
                    return false;
                }
                MineOrderActivity.searchKeyword = mineOrderActivity.getBinding().searchBar.etSearch.getText().toString();
                // The order screen reloads through refreshCurrentOrders after its static keyword
                // is set.
                mineOrderActivity.refreshCurrentOrders();
                return true;
            // Every kind other than 0 and 1 lands here, so 2 and -1 alike treat the activity as a
            // StashListActivity.
            default:
                StashListActivity stashListActivity = (StashListActivity) this.activity;
                StashListActivity.Companion companion3 = StashListActivity.companion;
                Intrinsics.checkNotNullParameter(stashListActivity, "this$0");
                if (i != 3) {
                    return false;
                }
                StashListActivity.keyword = stashListActivity.getBinding().searchBar.etSearch.getText().toString();
                stashListActivity.refreshList();
                return true;
        }
    }
}
