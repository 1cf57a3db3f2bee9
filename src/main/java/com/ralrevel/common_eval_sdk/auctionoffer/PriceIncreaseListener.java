/*
 * Handles a tap on the price-increase control. It hides the keyboard, takes the offer from
 * computeOfferPrice and adds one step read from stepPrice. Results above a fixed ceiling are
 * ignored; otherwise fillPriceFields writes the new price and refreshOfferButtons updates the
 * controls from the shared editPrice holder. It mirrors PriceDecreaseListener, which subtracts the
 * step and checks minPrice.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

import android.view.View;
import android.widget.EditText;

import com.ralrevel.common_eval_sdk.databinding.OfferDialogBinding;
import com.ralrevel.common_eval_sdk.input.InputHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.jvm.internal.Ref.ObjectRef;

// 价格增加监听
public final class PriceIncreaseListener implements View.OnClickListener {

    public final AuctionOfferDialog.LightOfferDelegate owner;
    /**
     * Its element must be a Number; it is read at click time, so a step changed after construction
     * takes effect.
     */
    public final ObjectRef stepPrice;
    public final double currentPrice;
    public final BooleanRef isFirst;
    public final DoubleRef editPrice;
    public final double maxPrice;

    public PriceIncreaseListener(AuctionOfferDialog.LightOfferDelegate lightOfferDelegate, ObjectRef objectRef, double d, BooleanRef booleanRef, DoubleRef doubleRef, double maxPrice) {
        this.owner = lightOfferDelegate;
        this.stepPrice = objectRef;
        this.currentPrice = d;
        this.isFirst = booleanRef;
        this.editPrice = doubleRef;
        this.maxPrice = maxPrice;
    }

    @Override
    public final void onClick(View view) {
        AuctionOfferDialog.LightOfferDelegate lightOfferDelegate = this.owner;
        ObjectRef objectRef = this.stepPrice;
        double d = this.currentPrice;
        BooleanRef booleanRef = this.isFirst;
        DoubleRef doubleRef = this.editPrice;
        double d2 = this.maxPrice;
        Intrinsics.checkNotNullParameter(lightOfferDelegate, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$stepPrice");
        Intrinsics.checkNotNullParameter(booleanRef, "$isFirst");
        Intrinsics.checkNotNullParameter(doubleRef, "$editPrice");
        OfferDialogBinding binding = lightOfferDelegate.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // If the dialog's views are not bound, this throws UninitializedPropertyAccessException
        // naming "binding".
        EditText editText = binding.etPriceBai;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.etPriceBai");
        InputHelper.hideSoftInput(editText);
        double newOfferPrice = AuctionOfferDialog.LightOfferDelegate.computeOfferPrice(lightOfferDelegate, d) + ((Number) objectRef.element).doubleValue();
        // The ceiling 9.9999E06 is 9,999,900 and is inclusive. An offer of 9,999,500 plus a step
        // of 500 gives 10,000,000, which is ignored, so the fields keep their values.
        if (newOfferPrice > 9.9999E06) {
            return;
        }
        AuctionOfferDialog.LightOfferDelegate.fillPriceFields(lightOfferDelegate, booleanRef, newOfferPrice);
        // Passes the value held in maxPrice in the slot where the decrease listener passes
        // minPrice, then currentPrice.
        AuctionOfferDialog.LightOfferDelegate.refreshOfferButtons(doubleRef, lightOfferDelegate, d2, d);
    }
}
