/*
 * Holds the stash list screen's root, its search bar and the tab and pager pair. searchBar is a
 * nested binding rather than a View, so its views are reached through its own fields. The
 * constructor only assigns, and getRoot gives back the outer LinearLayout.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_stash_list: search bar, status tabs and the pager of lists. Built by
 * ht_auction.module.stash.ListBindingFactory.
 */
public final class ActivityStashListBinding implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final SearchBarBinding searchBar;
    @NonNull public final TabLayout tabs;
    @NonNull public final ViewPager2 viewPager2;

    /**
     * Arguments are taken in order, but all four differ in type, so a misordered call fails to
     * compile.
     */
    public ActivityStashListBinding(@NonNull LinearLayout rootView, @NonNull SearchBarBinding searchBar, @NonNull TabLayout tabs,
                                    @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.searchBar = searchBar;
        this.tabs = tabs;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
