/*
 * Binds the asset-package list screen: a tips view and a paging refresh layout around the recycler
 * view. Each view is found once at bind time through require, so a layout missing any of the three
 * IDs fails at once.
 */
package com.ralrevel.ht_auction.databinding;

import static com.ralrevel.ht_auction.databinding.BindingViews.require;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drake.brv.PageRefreshLayout;
import com.huitong.yunhuipai.R;
import com.ralrevel.ht_auction.ui.AuctionTipsView;

/** Views of activity_asset_package_list. */
public final class ActivityAssetPackageListBinding implements ViewBinding {
    public final View root;
    public final AuctionTipsView auctionTipsView;
    public final PageRefreshLayout pageRefreshLayout;
    public final RecyclerView recyclerView;

    private ActivityAssetPackageListBinding(View root) {
        this.root = root;
        auctionTipsView = require(root, R.id.auction_tips_view);
        pageRefreshLayout = require(root, R.id.page_refresh_layout);
        recyclerView = require(root, R.id.recycler_view);
    }

    /**
     * Wraps an already inflated root and inflates nothing.
     */
    public static ActivityAssetPackageListBinding bind(View view) {
        return new ActivityAssetPackageListBinding(view);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
