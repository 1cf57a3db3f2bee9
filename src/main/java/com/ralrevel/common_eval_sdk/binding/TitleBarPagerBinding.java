/*
 * Holds a ConstraintLayout root with an HTTitleBar and a ViewPager2, both passed in through the
 * constructor. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ralrevel.ht_auction.ui.HTTitleBar;
import androidx.viewbinding.ViewBinding;

/**
 * 存放titleBar和viewPager2的容器
 */
public final class TitleBarPagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HTTitleBar titleBar;

    @NonNull
    public final ViewPager2 viewPager;

    public TitleBarPagerBinding(@NonNull ConstraintLayout rootView,
                                @NonNull HTTitleBar titleBar,
                                @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
