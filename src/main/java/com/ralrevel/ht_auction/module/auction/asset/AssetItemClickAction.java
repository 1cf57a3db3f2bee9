/*
 * Handles a tap on an asset row by starting an asynchronous click task for the tapped item on the
 * fragment's lifecycle scope, with a loading indicator while it runs.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.drake.brv.BindingAdapter.BindingViewHolder;
import com.ralrevel.common_eval_sdk.http.HttpKt;
import com.ralrevel.ht_auction.module.auction.asset.data.AssetsInfo;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetItemClickAction extends Lambda implements Function2 {

    public final AssetListFragment fragment;

    @Override
    public final Object invoke(Object o, Object o1) {
        BindingViewHolder $this$onItemClick = (BindingViewHolder) o;
        AssetsInfo item = (AssetsInfo) o1;
        Intrinsics.checkNotNullParameter($this$onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(item, "item");
        // Each tap starts a new task, and earlier ones are not cancelled here, unlike the refresh
        // job in AssetListFragment; the task gets the tapped AssetsInfo passed to this callback.
        HttpKt.launchWithLoading(FragmentUtils.getLifecycleScope(fragment), ScopeProvider.provide(fragment),
                                new AssetClickTask(fragment, item, null));
        return Unit.INSTANCE;
    }

    public AssetItemClickAction(AssetListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
