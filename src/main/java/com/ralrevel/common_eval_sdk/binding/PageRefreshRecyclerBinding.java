/*
 * Holds a PageRefreshLayout root, a PageRefreshLayout field and a list, all set once by the
 * constructor; getRoot returns the root typed as a plain View.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class PageRefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final PageRefreshLayout root;

    /**
     * root and refreshLayout share a type, so the constructor cannot tell them apart; callers must
     * pass them in this order.
     */
    public PageRefreshRecyclerBinding(@NonNull PageRefreshLayout root, @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
