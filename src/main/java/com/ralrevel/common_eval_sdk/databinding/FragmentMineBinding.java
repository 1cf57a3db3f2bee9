/*
 * Holds the mine screen's views in final fields, so code reaches them without findViewById calls
 * or casts. The constructor fills every field once and nothing changes them afterwards, so a
 * binding stays tied to the view tree it was made from and a new inflation needs a new binding.
 * getRoot returns rootView, typed as a SwipeRefreshLayout, as the view to attach or return for the
 * screen. refreshLayout is a separate field of the same type that callers can use by name for the
 * pull-to-refresh controls.
 */
package com.ralrevel.common_eval_sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.ht_auction.ui.DrawableTextView;

/**
 * Views of fragment_mine, in the order MineBindingFactory passes them.
 */
public final class FragmentMineBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final Group groupFocus;
    public final Group groupPrice;
    public final ImageView ivHead;
    public final ImageView ivSetting;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout rlAddress;
    public final RelativeLayout rlContact;
    public final RelativeLayout rlOpt;
    public final DrawableTextView tvAuctionEnd;
    public final DrawableTextView tvAuctionHas;
    public final DrawableTextView tvAuctionStart;
    public final TextView tvAuctionStartDot;
    public final DrawableTextView tvAuctionWait;
    public final TextView tvFocus;
    public final TextView tvMore;
    public final TextView tvName;
    public final TextView tvPrice;
    public final CardView vBtnBg;
    public final View vFocus;
    public final View vPrice;

    public FragmentMineBinding(@NonNull SwipeRefreshLayout rootView, @NonNull Group groupFocus, @NonNull Group groupPrice,
                               @NonNull ImageView ivHead, @NonNull ImageView ivSetting, @NonNull SwipeRefreshLayout refreshLayout,
                               @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlContact, @NonNull RelativeLayout rlOpt,
                               @NonNull DrawableTextView tvAuctionEnd, @NonNull DrawableTextView tvAuctionHas,
                               @NonNull DrawableTextView tvAuctionStart, @NonNull TextView tvAuctionStartDot,
                               @NonNull DrawableTextView tvAuctionWait, @NonNull TextView tvFocus, @NonNull TextView tvMore,
                               @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull CardView vBtnBg, @NonNull View vFocus,
                               @NonNull View vPrice) {
        this.rootView = rootView;
        this.groupFocus = groupFocus;
        this.groupPrice = groupPrice;
        this.ivHead = ivHead;
        this.ivSetting = ivSetting;
        this.refreshLayout = refreshLayout;
        this.rlAddress = rlAddress;
        this.rlContact = rlContact;
        this.rlOpt = rlOpt;
        this.tvAuctionEnd = tvAuctionEnd;
        this.tvAuctionHas = tvAuctionHas;
        this.tvAuctionStart = tvAuctionStart;
        this.tvAuctionStartDot = tvAuctionStartDot;
        this.tvAuctionWait = tvAuctionWait;
        this.tvFocus = tvFocus;
        this.tvMore = tvMore;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.vBtnBg = vBtnBg;
        this.vFocus = vFocus;
        this.vPrice = vPrice;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
