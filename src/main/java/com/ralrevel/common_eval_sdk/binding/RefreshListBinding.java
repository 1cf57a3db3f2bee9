/*
 * Holds a LinearLayout root with a PageRefreshLayout and a RecyclerView, set only through the
 * constructor. getRoot returns the root.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 仅一个list
 */
public final class RefreshListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout pageRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the three references as passed. Nothing checks them for null or verifies how the
     * views relate to one another.
     */
    public RefreshListBinding(@NonNull LinearLayout rootView,
                              @NonNull PageRefreshLayout pageRefresh,
                              @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.pageRefresh = pageRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
