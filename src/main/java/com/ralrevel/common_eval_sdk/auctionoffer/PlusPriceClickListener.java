/*
 * Raises the typed offer by one step from the offer sheet's plus button, then refreshes fields and
 * buttons through the delegate. The step is read from its Ref holder at click time.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.view.View;

import com.ralrevel.common_eval_sdk.input.InputHelper;

import kotlin.jvm.internal.Ref;

// 加价：出价加上一个加价幅度，不超过 9999.9 万
public final class PlusPriceClickListener implements View.OnClickListener {
    public final AuctionOfferDialog.LightOfferDelegate owner;
    public final Ref.ObjectRef<Double> stepPrice;
    public final double remainder;
    public final Ref.BooleanRef needFillPrice;
    public final Ref.DoubleRef price;
    public final double minPrice;

    public PlusPriceClickListener(AuctionOfferDialog.LightOfferDelegate owner, Ref.ObjectRef<Double> stepPrice, double remainder,
                                  Ref.BooleanRef needFillPrice, Ref.DoubleRef price, double minPrice) {
        this.owner = owner;
        this.stepPrice = stepPrice;
        this.remainder = remainder;
        this.needFillPrice = needFillPrice;
        this.price = price;
        this.minPrice = minPrice;
    }

    @Override
    public void onClick(View view) {
        InputHelper.hideSoftInput(owner.binding.etPriceBai);
        double offer = AuctionOfferDialog.LightOfferDelegate.readInputPrice(owner, remainder) + stepPrice.element;
        // A sum above 9.9999E06 (9,999,900) is dropped silently: input 9,999,500 plus step 500
        // gives 10,000,000, so nothing changes. There is no lower bound here.
        if (offer > 9.9999E06) {
            return;
        }
        AuctionOfferDialog.LightOfferDelegate.fillPriceFields(owner, needFillPrice, offer);
        AuctionOfferDialog.LightOfferDelegate.refreshOfferButtons(price, owner, minPrice, remainder);
    }
}
