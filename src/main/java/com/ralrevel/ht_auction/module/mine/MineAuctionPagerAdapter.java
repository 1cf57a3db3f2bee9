/*
 * Supplies the auction pager's four pages, each a new MineAuctionFragment2 whose "status" argument
 * depends on the page position. The mapping is 0→1, 1→2, 2→3, and 3 or any other position→0.
 */
package com.ralrevel.ht_auction.module.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrevel.common_eval_sdk.mine.MineAuctionFragment2;

public final class MineAuctionPagerAdapter extends FragmentStateAdapter {
    public MineAuctionPagerAdapter(FragmentManager fm, Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Must match the four tabs the mediator creates and the positions mapped in
        // createFragment.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Starts at 2, a value that only position 1 keeps; e.g. position 2 passes the first two
        // checks and becomes 3.
        int status = 2;
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    status = 0;
                } else {
                    status = 3;
                }
            }
        } else {
            status = 1;
        }
        Bundle args = new Bundle();
        args.putInt("status", status);
        MineAuctionFragment2 fragment = new MineAuctionFragment2();
        fragment.setArguments(args);
        return fragment;
    }
}
