/*
 * Supplies the four pages of the stash list pager. Each page is a new StashListFragment carrying
 * an integer status argument under the key "status".
 */
package com.ralrevel.ht_auction.module.stash;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ralrevel.common_eval_sdk.stash.StashListFragment;

import java.util.Objects;

public final class ListPagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Fixed at four pages, so ViewPager2 only asks createFragment for positions 0 to 3.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
        int status;

        // Positions 0, 1 and 2 map to the same status number; every other position, including any
        // out-of-range value, falls to status 3.
        switch (position) {
            case 0:
                status = 0;
                break;
            case 1:
                status = 1;
                break;
            case 2:
                status = 2;
                break;
            default:
                status = 3;
                break;
        }
        final Bundle args = new Bundle();

        Objects.requireNonNull(StashListFragment.Companion);

        args.putInt("status", status);

        final StashListFragment fragment = new StashListFragment();

        fragment.setArguments(args);

        return (Fragment) fragment;
    }

    public ListPagerAdapter(FragmentManager fragmentActivity, Lifecycle lifecycle) {
        super(fragmentActivity, lifecycle);
    }
}
