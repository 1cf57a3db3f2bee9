/*
 * Binds the views of the single-vehicle detail screen by looking each one up once in an already
 * inflated root. bind is the only way to build an instance. The private constructor resolves every
 * field through BindingViews.require, so a layout missing any ID fails during binding rather than
 * at first use. getRoot returns the same view that was passed in, as ViewBinding requires.
 */
package com.ralrevel.ht_auction.databinding;

import static com.ralrevel.ht_auction.databinding.BindingViews.require;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.statelayout.StateLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.ui.AuctionBottomBar;
import com.ralrevel.ht_auction.ui.AuctionStatusView;
import com.ralrevel.ht_auction.ui.AuctionTipsView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.youth.banner.Banner;

/** Views of activity_asset_detail; the bottom bar is the auction info view (prices, follow, offer). */
public final class ActivityAssetDetailBinding implements ViewBinding {
    public final View root;
    public final HTTitleBar titleBar;
    public final StateLayout stateLayout;
    public final Banner banner;
    public final AuctionStatusView auctionStatusView;
    public final AuctionBottomBar auctionInfoView;
    public final AuctionTipsView auctionTipsView;
    /**
     * These are title and value pairs: the activity rewrites both the title and the value whenever
     * the price mode changes.
     */
    public final TextView tvModelName, tvAuctionStartPriceTitle, tvAuctionStartPrice, tvAuctionMyPriceTitle, tvAuctionMyPrice;
    public final TextView tvGoReport, tvRatingStatus, tvRatingDesc;
    public final View reportView;
    public final Group groupStatus, groupCarPic;
    public final RecyclerView rvAuctionDetail, rvCarBasicDetail, rvCarExpendDetail, rvCarPic;

    /**
     * Several fields differ from their IDs: tvModelName is tv_title, tvRatingStatus is
     * tv_report_status, tvRatingDesc is tv_report_desc, and reportView is v_report.
     */
    private ActivityAssetDetailBinding(View root) {
        this.root = root;
        titleBar = require(root, R.id.title_bar);
        stateLayout = require(root, R.id.state_layout);
        banner = require(root, R.id.banner);
        auctionStatusView = require(root, R.id.auction_status_view);
        // auctionInfoView is the view with ID auction_bottom_bar, typed as AuctionBottomBar.
        auctionInfoView = require(root, R.id.auction_bottom_bar);
        auctionTipsView = require(root, R.id.auction_tips_view);
        tvModelName = require(root, R.id.tv_title);
        tvAuctionStartPriceTitle = require(root, R.id.tv_auction_start_price_title);
        tvAuctionStartPrice = require(root, R.id.tv_auction_start_price);
        tvAuctionMyPriceTitle = require(root, R.id.tv_auction_my_price_title);
        tvAuctionMyPrice = require(root, R.id.tv_auction_my_price);
        tvGoReport = require(root, R.id.tv_go_report);
        tvRatingStatus = require(root, R.id.tv_report_status);
        tvRatingDesc = require(root, R.id.tv_report_desc);
        reportView = require(root, R.id.v_report);
        groupStatus = require(root, R.id.group_status);
        groupCarPic = require(root, R.id.group_car_pic);
        rvAuctionDetail = require(root, R.id.rv_auction_detail);
        rvCarBasicDetail = require(root, R.id.rv_car_basic_detail);
        rvCarExpendDetail = require(root, R.id.rv_car_expend_detail);
        rvCarPic = require(root, R.id.rv_car_pic);
    }

    public static ActivityAssetDetailBinding bind(View view) {
        // Inflates nothing: view must be the root of an inflated activity_asset_detail, or require
        // throws at the first missing ID.
        return new ActivityAssetDetailBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
