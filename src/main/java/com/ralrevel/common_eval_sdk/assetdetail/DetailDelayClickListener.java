/*
 * Click handler for the delay-period info button. It shows an alert explaining the auction
 * extension rule, with the row's value inserted twice and KnowDialogAction supplying the single
 * dismiss button.
 */
package com.ralrevel.common_eval_sdk.assetdetail;

import android.view.View;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue;
import com.ralrevel.ht_auction.module.auction.asset_package.AssetPackageDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailDelayClickListener extends Lambda implements Function1 {
    public final AssetPackageDetailActivity activity;
    public final DetailKeyValue value;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The title is empty. The message says that when the time left before the auction ends is
        // at most the value, a new bid extends the end by that same value, counted from the time
        // of that bid.
        ViewBindings.showAlert(this.activity, "", new StringBuilder().append("当距离拍卖结束时间小于等于").append(this.value.getValue()).append("时，如果有新的出价，则在最新出价时间基础上延时").append(this.value.getValue()).append((char) 12290).toString(), KnowDialogAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public DetailDelayClickListener(AssetPackageDetailActivity assetPackageDetailActivity, DetailKeyValue detailKeyValue) {
        super(1);
        this.activity = assetPackageDetailActivity;
        this.value = detailKeyValue;
    }
}
