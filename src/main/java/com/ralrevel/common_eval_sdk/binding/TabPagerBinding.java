/*
 * Holds a LinearLayout root, a nested SearchBarBinding, a TabLayout and a ViewPager2, supplied
 * through the constructor. getRoot returns the root. searchBar and viewPager2 are final aliases of
 * tabHeader and viewPager, so each pair refers to one object for the life of the binding.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding object rather than a View. The header's own views are reached through it.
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

    public TabPagerBinding(@NonNull LinearLayout rootView,
                           @NonNull SearchBarBinding tabHeader,
                           @NonNull TabLayout tabLayout,
                           @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabHeader = tabHeader;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // Both alias assignments must stay, or code using the alias names would read null while
        // the original fields hold the views.
        this.searchBar = tabHeader;
        this.viewPager2 = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
