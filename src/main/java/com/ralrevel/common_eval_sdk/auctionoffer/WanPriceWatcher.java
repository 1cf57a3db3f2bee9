/*
 * Watches the ten-thousands field of the light offer layout and, after every edit, recalculates
 * the shared price and the minus and plus button states through
 * LightOfferDelegate.refreshOfferButtons.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Ref;

public final class WanPriceWatcher implements TextWatcher {
    /**
     * Shared with the delegate and its click listeners, so each edit updates the price they all
     * read.
     */
    public final Ref.DoubleRef price;
    public final AuctionOfferDialog.LightOfferDelegate delegate;
    public final double base;
    public final double remainder;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
    @Override
    public final void afterTextChanged(Editable editable) {
        AuctionOfferDialog.LightOfferDelegate.refreshOfferButtons(price, delegate, base, remainder);
    }

    /**
     * base is the lower bound for the minus button; remainder is the part below 100 that is added
     * back when the fields are read.
     */
    public WanPriceWatcher(Ref.DoubleRef price, AuctionOfferDialog.LightOfferDelegate delegate, double base, double remainder) {
        this.price = price;
        this.delegate = delegate;
        this.base = base;
        this.remainder = remainder;
    }
}
