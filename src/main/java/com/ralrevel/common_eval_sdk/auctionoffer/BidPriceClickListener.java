/*
 * Handles a tap on the bid button of the offer dialog. It recomputes the offer with
 * computeOfferPrice from the owner's state and the current price, and stores that offer in the
 * editPrice holder. An offer of zero, or one below minPrice, shows a tip in binding.tvTips and
 * stops there. Any other offer hides the tip and goes to AuctionOfferDialog.submitOffer. The
 * price-step listeners in this package take a DoubleRef of the same kind and pass it to
 * refreshOfferButtons.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.databinding.OfferDialogBinding;
import com.ralrevel.common_eval_sdk.http.PriceFormatKt;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.DoubleRef;

// 出价按钮点击监听
public final class BidPriceClickListener implements View.OnClickListener {

    /**
     * Mutable holder that each click overwrites with the computed offer, so anything reading it
     * later sees the last submitted or rejected value.
     */
    public final DoubleRef editPrice;
    public final AuctionOfferDialog.LightOfferDelegate owner;
    public final double minPrice;
    public final AuctionOfferDialog.PriceInfo price;
    public final double currentPrice;

    public BidPriceClickListener(DoubleRef doubleRef, AuctionOfferDialog.LightOfferDelegate lightOfferDelegate, double minPrice, AuctionOfferDialog.PriceInfo priceInfo, double currentPrice) {
        this.editPrice = doubleRef;
        this.owner = lightOfferDelegate;
        this.minPrice = minPrice;
        this.price = priceInfo;
        this.currentPrice = currentPrice;
    }

    @Override
    public final void onClick(View view) {
        DoubleRef doubleRef = this.editPrice;
        AuctionOfferDialog.LightOfferDelegate lightOfferDelegate = this.owner;
        double d = this.minPrice;
        AuctionOfferDialog.PriceInfo price = this.price;
        double d2 = this.currentPrice;
        // Each check throws if its captured value is null; the two doubles need no check.
        Intrinsics.checkNotNullParameter(doubleRef, "$editPrice");
        Intrinsics.checkNotNullParameter(lightOfferDelegate, "this$0");
        Intrinsics.checkNotNullParameter(price, "$price");
        // The offer is recomputed on every tap from the owner's state, not read from the holder,
        // so an edit made since the last tap is picked up.
        doubleRef.element = AuctionOfferDialog.LightOfferDelegate.computeOfferPrice(lightOfferDelegate, d2);
        // Only exactly 0.0 takes this branch and gets the must-be-greater-than-zero tip.
        if (this.editPrice.element == 0.0d) {
            OfferDialogBinding binding = owner.binding;
            // The intrinsic throws UninitializedPropertyAccessException naming "binding" when the
            // dialog's views are not bound, so the following throw is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.tvTips.setText("出价必须大于0");
            OfferDialogBinding binding2 = owner.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView = binding2.tvTips;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTips");
            textView.setVisibility(View.VISIBLE);
            return;
        } else if (this.editPrice.element > 0.0d && this.editPrice.element < this.minPrice) {
            OfferDialogBinding binding3 = owner.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A price with a start price but no current price is treated as the first bid and gets
            // the starting-price message; otherwise the tip quotes minPrice as formatted by
            // formatWan.
            binding3.tvTips.setText(price.startPrice != null && price.currentPrice == null ? "首次出价必须大于等于起拍价" : Lookups.newStringBuilder("出价需大于等于").append(PriceFormatKt.formatWan(Double.valueOf(this.minPrice))).toString());
            OfferDialogBinding binding4 = owner.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView2 = binding4.tvTips;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTips");
            textView2.setVisibility(View.VISIBLE);
            return;
        } else {
            // The tip is hidden before submitting so an error left from an earlier tap does not
            // stay on screen.
            OfferDialogBinding binding5 = owner.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textView3 = binding5.tvTips;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvTips");
            textView3.setVisibility(View.GONE);
            // Submits the value just written to the holder, not a fresh computation.
            AuctionOfferDialog.submitOffer(owner.dialog, this.editPrice.element);
        }
    }
}
