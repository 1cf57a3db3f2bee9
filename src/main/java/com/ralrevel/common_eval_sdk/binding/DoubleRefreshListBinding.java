/*
 * Holds three views for one layout: a PageRefreshLayout that is also the root, a second
 * PageRefreshLayout, and a RecyclerView. There is no bind method, so instances come only from the
 * constructor using views the caller has already found, and getRoot returns the first of them.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 两层refresh，一个list
 */
public final class DoubleRefreshListBinding implements ViewBinding {

    @NonNull
    public final PageRefreshLayout rootView;

    @NonNull
    public final PageRefreshLayout bottomRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the arguments without null or type checks. rootView and bottomRefresh share a type,
     * so swapping them compiles but binds each to the wrong field.
     */
    public DoubleRefreshListBinding(@NonNull PageRefreshLayout rootView,
                                    @NonNull PageRefreshLayout bottomRefresh,
                                    @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomRefresh = bottomRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
