/*
 * Holds a LinearLayout root, a PageRefreshLayout and a RecyclerView, set through the constructor
 * only. getRoot returns the root.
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
public final class RefreshListPlainBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout pageRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Has the same fields and types as RefreshListBinding but is a separate class, so an instance
     * of one cannot be passed where the other is declared. No arguments are checked.
     */
    public RefreshListPlainBinding(@NonNull LinearLayout rootView,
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
