/*
 * Holds a LinearLayout root with a PageRefreshLayout, a RecyclerView and a TextView, all supplied
 * through the constructor. getRoot returns the root to ViewBinding callers.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 一个title，一个list
 */
public final class RefreshListWithTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final PageRefreshLayout pageRefresh;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Stores the four references in the order given, with no run-time checks. Of these, getRoot
     * hands back only rootView.
     */
    public RefreshListWithTitleBinding(@NonNull LinearLayout rootView,
                                       @NonNull PageRefreshLayout pageRefresh,
                                       @NonNull RecyclerView recyclerView,
                                       @NonNull TextView textView) {
        this.rootView = rootView;
        this.pageRefresh = pageRefresh;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
