/*
 * Gives the light offer sheet its own binding type over the same nine views as OfferDialogBinding;
 * it adds no fields and no behaviour.
 */
package com.ralrevel.common_eval_sdk.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrevel.common_eval_sdk.databinding.OfferDialogBinding;
import com.ralrevel.ht_auction.ui.RippleTextView;

/** The light (room type 1) offer sheet; the same views as OfferDialogBinding. */
public final class LightOfferBinding extends OfferDialogBinding {
    /**
     * Forwards all nine views to the parent constructor unchanged and in the same order, so
     * OfferDialogBinding's argument order rules apply here too.
     */
    public LightOfferBinding(ConstraintLayout root, EditText etPriceBai, EditText etPriceQian, EditText etPriceWan, TextView tvAddPrice,
                             RippleTextView tvOfferPrice, TextView tvPriceMinus, TextView tvPricePlus, TextView tvTips, TextView tvTitlePrice) {
        super(root, etPriceBai, etPriceQian, etPriceWan, tvAddPrice, tvOfferPrice, tvPriceMinus, tvPricePlus, tvTips, tvTitlePrice);
    }
}
