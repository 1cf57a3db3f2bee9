/*
 * Holds a LinearLayout root with a PageRefreshLayout, a RecyclerView and an HTTitleBar, all passed
 * into the constructor because there is no bind method. getRoot returns the root to ViewBinding
 * callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 仅一个list和titleBar
 */
public final class PageListTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout pageRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final HTTitleBar titleBar;

    public PageListTitleBinding(@NonNull LinearLayout rootView,
                                @NonNull PageRefreshLayout pageRefresh,
                                @NonNull RecyclerView recyclerView,
                                @NonNull HTTitleBar titleBar) {
        this.rootView = rootView;
        this.pageRefresh = pageRefresh;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


}
