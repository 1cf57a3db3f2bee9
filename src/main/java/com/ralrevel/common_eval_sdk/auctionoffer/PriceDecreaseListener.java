/*
 * Handles a tap on the price-decrease control. It hides the keyboard, takes the offer from
 * computeOfferPrice and subtracts one step read from stepPrice. If the result would fall below
 * minPrice, the tap does nothing; otherwise fillPriceFields writes the new price and
 * refreshOfferButtons updates the controls from the shared editPrice holder. It mirrors
 * PriceIncreaseListener, which adds the step and checks a fixed ceiling instead.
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

// 价格减少监听
public final class PriceDecreaseListener implements View.OnClickListener {

    public final AuctionOfferDialog.LightOfferDelegate owner;
    /**
     * Its element must be a Number; it is read at click time, so a step changed after construction
     * takes effect.
     */
    public final ObjectRef stepPrice;
    public final double minPrice;
    public final double currentPrice;
    public final BooleanRef isFirst;
    public final DoubleRef editPrice;

    public PriceDecreaseListener(AuctionOfferDialog.LightOfferDelegate lightOfferDelegate, ObjectRef objectRef, double d, double d2, BooleanRef booleanRef, DoubleRef doubleRef) {
        this.owner = lightOfferDelegate;
        this.stepPrice = objectRef;
        this.minPrice = d;
        this.currentPrice = d2;
        this.isFirst = booleanRef;
        this.editPrice = doubleRef;
    }

    @Override
    public final void onClick(View view) {
        AuctionOfferDialog.LightOfferDelegate lightOfferDelegate = this.owner;
        ObjectRef objectRef = this.stepPrice;
        double d = this.minPrice;
        double d2 = this.currentPrice;
        BooleanRef booleanRef = this.isFirst;
        DoubleRef doubleRef = this.editPrice;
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
        // Example with an offer of 12000, a step of 500 and minPrice 10000: the result is 11500,
        // which is applied. At 10200 the result 9700 is rejected.
        double newOfferPrice = AuctionOfferDialog.LightOfferDelegate.computeOfferPrice(lightOfferDelegate, d2) - ((Number) objectRef.element).doubleValue();
        // The floor is inclusive: a result exactly equal to minPrice is applied.
        if (newOfferPrice < d) {
            return;
        }
        AuctionOfferDialog.LightOfferDelegate.fillPriceFields(lightOfferDelegate, booleanRef, newOfferPrice);
        // Passes minPrice and currentPrice in that order after the holder and delegate.
        AuctionOfferDialog.LightOfferDelegate.refreshOfferButtons(doubleRef, lightOfferDelegate, d, d2);
    }
}
