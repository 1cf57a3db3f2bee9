/*
 * Holds a LinearLayout root, a tips view, a PageRefreshLayout and a list in final fields fixed by
 * the constructor; getRoot returns the LinearLayout.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.ui.AuctionTipsView;
import com.drake.brv.PageRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearTipsRefreshBinding implements ViewBinding {
    @NonNull
    public final PageRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AuctionTipsView tipsView;

    @NonNull
    public final LinearLayout root;

    /**
     * The tips view is the first argument after root even though the refresh layout is declared
     * first among the fields.
     */
    public LinearTipsRefreshBinding(@NonNull LinearLayout root, @NonNull AuctionTipsView tipsView, @NonNull PageRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.tipsView = tipsView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
