/*
 * Lowers the typed offer by one step from the offer sheet's minus button, then refreshes the price
 * fields and buttons through the delegate. The step, fill flag and price are Ref holders, so each
 * click reads their current values rather than values copied at creation.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.view.View;

import com.ralrevel.common_eval_sdk.input.InputHelper;

import kotlin.jvm.internal.Ref;

// 减价：出价减去一个加价幅度，不低于最低出价
public final class MinusPriceClickListener implements View.OnClickListener {
    public final AuctionOfferDialog.LightOfferDelegate owner;
    public final Ref.ObjectRef<Double> stepPrice;
    public final double minPrice;
    public final double remainder;
    public final Ref.BooleanRef needFillPrice;
    public final Ref.DoubleRef price;

    public MinusPriceClickListener(AuctionOfferDialog.LightOfferDelegate owner, Ref.ObjectRef<Double> stepPrice, double minPrice, double remainder,
                                   Ref.BooleanRef needFillPrice, Ref.DoubleRef price) {
        this.owner = owner;
        this.stepPrice = stepPrice;
        this.minPrice = minPrice;
        this.remainder = remainder;
        this.needFillPrice = needFillPrice;
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        InputHelper.hideSoftInput(owner.binding.etPriceBai);
        double offer = AuctionOfferDialog.LightOfferDelegate.readInputPrice(owner, remainder) - stepPrice.element;
        // Below minPrice the click is ignored with no message. With input 10000, step 500 and
        // floor 9800 the result would be 9500, so nothing changes.
        if (offer < minPrice) {
            return;
        }
        AuctionOfferDialog.LightOfferDelegate.fillPriceFields(owner, needFillPrice, offer);
        AuctionOfferDialog.LightOfferDelegate.refreshOfferButtons(price, owner, minPrice, remainder);
    }
}
