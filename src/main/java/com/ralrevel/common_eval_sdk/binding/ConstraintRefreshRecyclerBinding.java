/*
 * Keeps a ConstraintLayout root, its PageRefreshLayout and its list in final fields, each assigned
 * exactly once by the constructor in that argument order.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintRefreshRecyclerBinding implements ViewBinding {
    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout root;

    public ConstraintRefreshRecyclerBinding(@NonNull ConstraintLayout root, @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The view returned here is the ConstraintLayout root; the refresh layout and list are
        // reached only through their fields.
        return root;
    }
}
