/*
 * Binds the views of the detail screen for one vehicle in an asset package. It has the same title,
 * status, report and list views as the single-vehicle screen, but no bottom bar, tips view or
 * price fields. The private constructor looks up every field once through require, so a missing ID
 * fails during bind.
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
import com.ralrevel.ht_auction.ui.AuctionStatusView;
import com.ralrevel.ht_auction.ui.HTTitleBar;
import com.youth.banner.Banner;

/** Views of activity_asset_package_asset_detail: one vehicle of an asset package, without bidding. */
public final class ActivityAssetPackageAssetDetailBinding implements ViewBinding {
    public final View root;
    public final HTTitleBar titleBar;
    public final StateLayout stateLayout;
    public final Banner banner;
    public final AuctionStatusView auctionStatusView;
    public final TextView tvModelName, tvGoReport, tvRatingStatus, tvRatingDesc;
    /**
     * Typed as a plain View and bound to v_report; likewise, tvModelName comes from tv_title.
     */
    public final View llGoReport;
    public final Group groupStatus, groupCarPic;
    public final RecyclerView rvAuctionDetail, rvCarBasicDetail, rvCarExpendDetail, rvCarPic;

    private ActivityAssetPackageAssetDetailBinding(View root) {
        this.root = root;
        titleBar = require(root, R.id.title_bar);
        stateLayout = require(root, R.id.state_layout);
        banner = require(root, R.id.banner);
        auctionStatusView = require(root, R.id.auction_status_view);
        tvModelName = require(root, R.id.tv_title);
        tvGoReport = require(root, R.id.tv_go_report);
        tvRatingStatus = require(root, R.id.tv_report_status);
        tvRatingDesc = require(root, R.id.tv_report_desc);
        llGoReport = require(root, R.id.v_report);
        // groupStatus and groupCarPic are ConstraintLayout groups, so a single visibility change
        // hides all of their member views.
        groupStatus = require(root, R.id.group_status);
        groupCarPic = require(root, R.id.group_car_pic);
        rvAuctionDetail = require(root, R.id.rv_auction_detail);
        rvCarBasicDetail = require(root, R.id.rv_car_basic_detail);
        rvCarExpendDetail = require(root, R.id.rv_car_expend_detail);
        rvCarPic = require(root, R.id.rv_car_pic);
    }

    public static ActivityAssetPackageAssetDetailBinding bind(View view) {
        // The view passed in must already be the inflated layout root, and it becomes getRoot's
        // result.
        return new ActivityAssetPackageAssetDetailBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
