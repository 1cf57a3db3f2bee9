package com.ralrevel.common_eval_sdk.mine;

import android.content.DialogInterface;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.ht_auction.module.auction.asset_package.data.Auction;
import com.ralrevel.ht_auction.module.mine.data.MineAssetInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Confirm button of the "received the vehicle?" dialog on an order row: sends the confirmation for
 * the row's auction order and reloads the list once it succeeded.
 */
public final class ConfirmReceiptClickListener implements DialogInterface.OnClickListener, Function1<Object, Unit> {
    public final Object holder;
    public final MineAuctionFragment fragment;

    public ConfirmReceiptClickListener(Object holder, MineAuctionFragment fragment) {
        this.holder = holder;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        confirm();
    }

    @Override
    public final Unit invoke(Object dialog) {
        confirm();
        return Unit.INSTANCE;
    }

    private void confirm() {
        MineAssetInfo item = ((BindingAdapter.BindingViewHolder) holder).getModel();
        Auction auction = item.getAuction();
        if (auction == null) return;
        ConfirmReceiptCoroutine task = new ConfirmReceiptCoroutine(String.valueOf(auction.getAuctionId()), fragment, new ReloadAction(fragment), null);
        FragmentUtils.launch(FragmentUtils.getLifecycleScope(fragment), null, task, 3);
    }
}
