/*
 * Shows an alert explaining the auction's bid-delay rule when the tip icon on a detail row is
 * tapped.
 */
package com.ralrevel.ht_auction.module.auction.asset;

import android.view.View;

import com.ralrevel.common_eval_sdk.text.StringBuilders;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.auction.asset.data.DetailKeyValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DelayTipClickListener extends Lambda implements Function1 {
    public final AssetDetailActivity activity;
    public final DetailKeyValue detail;

    @Override
    public final Object invoke(Object o) {
        View it = (View) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The detail's value appears twice in the message, first as the remaining-time threshold
        // and then as the length of the extension; the title is empty and KnownAlertAction
        // supplies a single acknowledge button.
        ViewBindings.showAlert(activity, "", StringBuilders.create("当距离拍卖结束时间小于等于").append(detail.getValue()).append("时，如果有新的出价，则在最新出价时间基础上延时").append(detail.getValue()).append('。').toString(), KnownAlertAction.INSTANCE);
        return Unit.INSTANCE;
    }

    public DelayTipClickListener(AssetDetailActivity activity, DetailKeyValue detail) {
        super(1);
        this.activity = activity;
        this.detail = detail;
    }
}
