/*
 * Holds the asset list screen's views, found once by id from an already inflated root. Callers
 * keep the binding and use its final fields instead of repeating lookups.
 */
package com.ralrevel.common_eval_sdk.binding;

import static com.ralrevel.ht_auction.databinding.BindingViews.require;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.ui.AuctionTipsView;

/** Views of activity_asset_list: room notes, the four filter tabs, the chosen filter tags. */
public final class ActivityAssetListBinding implements ViewBinding {
    public final View root;
    public final AuctionTipsView auctionTipsView;
    public final LinearLayout llFilters;
    public final TextView tvCarPlate, tvCarLocation, tvLeaseMode, tvCarType;
    public final RecyclerView rvFilterTags;

    /**
     * Every lookup runs in the constructor, so a binding exists only after all seven views have
     * been fetched.
     */
    private ActivityAssetListBinding(View root) {
        this.root = root;
        auctionTipsView = require(root, R.id.auction_tips_view);
        llFilters = require(root, R.id.ll_filters);
        tvCarPlate = require(root, R.id.tv_car_plate);
        tvCarLocation = require(root, R.id.tv_car_location);
        tvLeaseMode = require(root, R.id.tv_lease_mode);
        tvCarType = require(root, R.id.tv_car_type);
        rvFilterTags = require(root, R.id.rv_filter_tags);
    }

    /**
     * Pass the layout's root view; it is kept and returned by getRoot.
     */
    public static ActivityAssetListBinding bind(View view) {
        return new ActivityAssetListBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
