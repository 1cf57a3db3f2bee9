/*
 * Shows the delete icon in MineAuctionActivity's search bar only while the search field holds
 * text, checking after each edit. The other two TextWatcher callbacks do nothing.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AuctionSearchWatcher implements TextWatcher {
    public final MineAuctionActivity activity;

    public AuctionSearchWatcher(MineAuctionActivity mineAuctionActivity) {
        this.activity = mineAuctionActivity;
    }

    public final void afterTextChanged(Editable editable) {
        MineAuctionActivity mineAuctionActivity = this.activity;
        MineAuctionActivity.Companion companion = MineAuctionActivity.Companion;
        View imageView = mineAuctionActivity.getBinding().searchBar.ivDel;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.searchBar.ivDel");
        boolean z = false;
        // String.valueOf turns a null Editable into the text "null", which has length 4, so a null
        // argument counts as non-empty and shows the icon.
        if (String.valueOf(editable).length() > 0) {
            z = true;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty field removes the icon from layout
        // instead of only hiding it.
        imageView.setVisibility(z ? 0 : 8);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
