/*
 * Holds the safeguard coin screen's views, from the title bar to the submit button, as typed
 * fields. It performs no lookup: the activity finds the views and passes them in, and getRoot
 * returns the outer LinearLayout.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrevel.ht_auction.ui.DrawableTextView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.ralrevel.ht_auction.ui.RippleTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_safeguard_coin, in the order SafeGuardActivity passes them.
 */
public final class SafeGuardCoinBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final HTTitleBar titleBar;
    public final DrawableTextView ivTel;
    /**
     * Typed only as View, so without a cast only View methods such as setVisibility apply.
     */
    public final View noData;
    public final RecyclerView rvCoin;
    public final TextView tvChargeDetail;
    public final TextView tvDesc;
    public final TextView tvPrice;
    public final RippleTextView tvSubmit;

    /**
     * Views are assigned by position. Three plain TextViews sit side by side, so swapping two of
     * them compiles and gives those fields the wrong views.
     */
    public SafeGuardCoinBinding(@NonNull LinearLayout rootView, @NonNull HTTitleBar titleBar, @NonNull DrawableTextView ivTel, @NonNull View noData, @NonNull RecyclerView rvCoin, @NonNull TextView tvChargeDetail, @NonNull TextView tvDesc, @NonNull TextView tvPrice, @NonNull RippleTextView tvSubmit) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivTel = ivTel;
        this.noData = noData;
        this.rvCoin = rvCoin;
        this.tvChargeDetail = tvChargeDetail;
        this.tvDesc = tvDesc;
        this.tvPrice = tvPrice;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
