/*
 * Opens MineOrderActivity from MineAuctionActivity with no extras when a touch on the watched view
 * ends.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class AuctionTouchListener implements View.OnTouchListener {
    public final MineAuctionActivity activity;

    public AuctionTouchListener(MineAuctionActivity mineAuctionActivity) {
        this.activity = mineAuctionActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        MineAuctionActivity mineAuctionActivity = this.activity;
        MineAuctionActivity.Companion companion = MineAuctionActivity.Companion;
        Intrinsics.checkNotNullParameter(mineAuctionActivity, "this$0");
        // 1 is MotionEvent.ACTION_UP
        if (motionEvent.getAction() == 1) {
            // An empty Pair array is handed to putExtras, so the Intent carries nothing beyond its
            // target class.
            Pair[] pairArr = new Pair[0];
            Intent intent = new Intent(mineAuctionActivity, MineOrderActivity.class);
            ViewBindings.putExtras(intent, (Pair[]) Arrays.copyOf(pairArr, 0));
            mineAuctionActivity.startActivity(intent);
        }
        // Returning true for every action, ACTION_DOWN included, claims the whole gesture. The
        // later ACTION_UP still reaches this listener, and the view's own onTouchEvent handling
        // does not run.
        return true;
    }
}
