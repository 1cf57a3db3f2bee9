/*
 * Binds a ConstraintLayout root that holds a tips view, a LinearLayout content area, a list and
 * four text views, with every reference fixed at construction. The caller supplies each child in
 * parameter order and reads them back through the fields; getRoot exposes the ConstraintLayout as
 * the tree's top view.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.ui.AuctionTipsView;
import androidx.viewbinding.ViewBinding;

public final class AuctionTipsListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textFourth;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final AuctionTipsView tipsView;

    @NonNull
    public final ConstraintLayout root;

    /**
     * The four TextViews share a type, so they must be passed first to fourth; a swap would still
     * compile.
     */
    public AuctionTipsListBinding(@NonNull ConstraintLayout root, @NonNull AuctionTipsView tipsView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird, @NonNull TextView textFourth) {
        this.root = root;
        this.tipsView = tipsView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
