/*
 * Checks the offer typed into the sheet and, if it passes, hands it to the dialog's submit step.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.view.View;

import com.ralrevel.common_eval_sdk.http.PriceFormatKt;

import kotlin.jvm.internal.Ref;

// 出价按钮：校验输入的出价后提交
public final class OfferPriceClickListener implements View.OnClickListener {
    public final Ref.DoubleRef price;
    public final AuctionOfferDialog.LightOfferDelegate owner;
    public final double minPrice;
    public final AuctionOfferDialog.PriceInfo priceInfo;
    public final double remainder;

    public OfferPriceClickListener(Ref.DoubleRef price, AuctionOfferDialog.LightOfferDelegate owner, double minPrice,
                                   AuctionOfferDialog.PriceInfo priceInfo, double remainder) {
        this.price = price;
        this.owner = owner;
        this.minPrice = minPrice;
        this.priceInfo = priceInfo;
        this.remainder = remainder;
    }

    @Override
    public void onClick(View view) {
        // The read value is stored in the shared price holder before any check, so the holder
        // keeps even a rejected offer.
        price.element = AuctionOfferDialog.LightOfferDelegate.readInputPrice(owner, remainder);
        String error = null;
        // Non-positive offers fail first. Only a positive offer is compared with minPrice, such as
        // 9000 against a floor of 10000, which picks one of the two floor messages.
        if (price.element <= 0.0d) {
            error = "出价必须大于0";
        } else if (price.element < minPrice) {
            // Before the first bid the floor is the starting price; afterwards the current price plus one step.
            error = priceInfo.startPrice != null && priceInfo.currentPrice == null ? "首次出价必须大于等于起拍价"
                    : "出价需大于等于" + PriceFormatKt.formatWan(minPrice);
        }
        if (error != null) {
            owner.showError(error);
            return;
        }
        // The tips line is hidden just before the offer is submitted.
        owner.binding.tvTips.setVisibility(View.GONE);
        AuctionOfferDialog.submitOffer(owner.dialog, price.element);
    }
}
