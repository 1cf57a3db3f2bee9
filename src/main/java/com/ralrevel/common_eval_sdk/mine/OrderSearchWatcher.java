/*
 * Shows the delete icon in MineOrderActivity's search bar only while the search field holds text,
 * updating after every edit. The other two TextWatcher callbacks do nothing.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralrevel.ht_auction.module.mine.MineOrderActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OrderSearchWatcher implements TextWatcher {
    public final MineOrderActivity activity;

    public OrderSearchWatcher(MineOrderActivity mineOrderActivity) {
        this.activity = mineOrderActivity;
    }

    public final void afterTextChanged(Editable editable) {
        MineOrderActivity mineOrderActivity = this.activity;
        MineOrderActivity.Companion companion = MineOrderActivity.Companion;
        View imageView = mineOrderActivity.getBinding().searchBar.ivDel;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.searchBar.ivDel");
        boolean z = false;
        // A null Editable becomes the text "null" through String.valueOf, so it counts as
        // non-empty.
        if (String.valueOf(editable).length() > 0) {
            z = true;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty field takes the icon out of layout.
        imageView.setVisibility(z ? 0 : 8);
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
