/*
 * Holds a LinearLayout root, a nested SearchBarBinding, a TabLayout and a ViewPager2, all passed
 * in through the constructor. getRoot returns the root. Two extra fields repeat tabHeader and
 * viewPager under other names, and because every field is final, each alias keeps pointing at the
 * same object as its original.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class SecondTabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding object, not a View. The header's views are reached through it.
     */
    @NonNull
    public final SearchBarBinding tabHeader;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;
    /** The same views under the names the tab screens use. */
    public final SearchBarBinding searchBar;
    public final ViewPager2 viewPager2;

    public SecondTabPagerBinding(@NonNull LinearLayout rootView,
                                 @NonNull SearchBarBinding tabHeader,
                                 @NonNull TabLayout tabLayout,
                                 @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabHeader = tabHeader;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // These two assignments create the aliases. Removing either one leaves that alias null
        // while the original field is still set.
        this.searchBar = tabHeader;
        this.viewPager2 = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
