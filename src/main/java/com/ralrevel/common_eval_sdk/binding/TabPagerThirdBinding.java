/*
 * Holds a LinearLayout root, a nested SearchBarBinding, a TabLayout and a ViewPager2, supplied
 * through the constructor. getRoot returns the root. Unlike TabPagerBinding, it has no searchBar
 * or viewPager2 alias fields, so code written against those names will not compile against this
 * type.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class TabPagerThirdBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding, not a View. Its views are reached through it.
     */
    @NonNull
    public final SearchBarBinding tabHeader;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores each argument once, with no checks.
     */
    public TabPagerThirdBinding(@NonNull LinearLayout rootView,
                                @NonNull SearchBarBinding tabHeader,
                                @NonNull TabLayout tabLayout,
                                @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabHeader = tabHeader;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
