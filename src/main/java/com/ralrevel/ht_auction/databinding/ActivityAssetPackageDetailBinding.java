/*
 * Binds the views of the asset-package detail screen: a scrolling body, the package name and asset
 * count, price fields, the auction info list, the list of the package's assets, and the bottom
 * bar. The private constructor resolves every field once through require, so binding fails on any
 * missing ID. bind wraps an already inflated root and inflates nothing.
 */
package com.ralrevel.ht_auction.databinding;

import static com.ralrevel.ht_auction.databinding.BindingViews.require;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.ui.AuctionBottomBar;
import com.ralrevel.ht_auction.ui.AuctionStatusView;
import com.ralrevel.ht_auction.ui.AuctionTipsView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.youth.banner.Banner;

/** Views of activity_asset_package_detail. */
public final class ActivityAssetPackageDetailBinding implements ViewBinding {
    public final View root;
    public final HTTitleBar titleBar;
    public final StateLayout stateLayout;
    public final NestedScrollView contentView, scrollView;
    public final View vBottomBg;
    public final Banner banner;
    public final AuctionStatusView auctionStatusView;
    public final AuctionBottomBar auctionBottomBar;
    public final AuctionTipsView auctionTipsView;
    public final TextView tvAssetPackageName, tvAssetCount;
    public final TextView tvAuctionStartPriceTitle, tvAuctionStartPrice, tvAuctionMyPriceTitle, tvAuctionMyPrice;
    public final RecyclerView rvAuctionDetail, rvAssetPackageAsset;

    private ActivityAssetPackageDetailBinding(View root) {
        this.root = root;
        titleBar = require(root, R.id.title_bar);
        stateLayout = require(root, R.id.state_layout);
        // One lookup, two names: contentView and scrollView are the same NestedScrollView, so code
        // using either name acts on one view.
        contentView = scrollView = require(root, R.id.scroll_view);
        vBottomBg = require(root, R.id.v_bottom_bg);
        banner = require(root, R.id.banner);
        auctionStatusView = require(root, R.id.auction_status_view);
        // Named auctionBottomBar here, while the single-vehicle binding calls the same ID
        // auctionInfoView.
        auctionBottomBar = require(root, R.id.auction_bottom_bar);
        auctionTipsView = require(root, R.id.auction_tips_view);
        // The package name is in tv_title and the asset count is in tv_auction_count; both IDs
        // differ from the field names.
        tvAssetPackageName = require(root, R.id.tv_title);
        tvAssetCount = require(root, R.id.tv_auction_count);
        tvAuctionStartPriceTitle = require(root, R.id.tv_auction_start_price_title);
        tvAuctionStartPrice = require(root, R.id.tv_auction_start_price);
        tvAuctionMyPriceTitle = require(root, R.id.tv_auction_my_price_title);
        tvAuctionMyPrice = require(root, R.id.tv_auction_my_price);
        rvAuctionDetail = require(root, R.id.rv_auction_detail);
        rvAssetPackageAsset = require(root, R.id.rv_asset_package_asset);
    }

    public static ActivityAssetPackageDetailBinding bind(View view) {
        return new ActivityAssetPackageDetailBinding(view);
    }

    @Override
    public View getRoot() {
        // Returns the view given to bind, unchanged.
        return root;
    }
}
