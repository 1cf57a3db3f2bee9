/*
 * Wraps a ConstraintLayout that holds a tips view, and offers bind to build the wrapper from an
 * already inflated tree.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.databinding.BindingViews;
import com.ralrevel.ht_auction.ui.AuctionTipsView;
import androidx.viewbinding.ViewBinding;

public final class ConstraintTipsBinding implements ViewBinding {
    @NonNull
    public final AuctionTipsView tipsView;

    @NonNull
    public final ConstraintLayout root;

    public ConstraintTipsBinding(@NonNull ConstraintLayout root, @NonNull AuctionTipsView tipsView) {
        this.root = root;
        this.tipsView = tipsView;
    }

    /**
     * Casts the given root to ConstraintLayout, so a root of another type throws
     * ClassCastException, and passes the result of BindingViews.require for auction_tips_view as
     * the tips view.
     */
    public static ConstraintTipsBinding bind(@NonNull View root) {
        return new ConstraintTipsBinding((ConstraintLayout) root, BindingViews.require(root, R.id.auction_tips_view));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
