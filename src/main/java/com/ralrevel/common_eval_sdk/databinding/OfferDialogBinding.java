/*
 * Holds the offer sheet's views in public final fields, set once by the constructor. getRoot
 * returns the ConstraintLayout root as the sheet's view.
 */
package com.ralrevel.common_eval_sdk.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralrevel.ht_auction.ui.RippleTextView;

/** Views of the stepped offer sheet (dialog_offer_price_light): the price in wan, qian and bai, minus, plus and offer. */
public class OfferDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etPriceBai, etPriceQian, etPriceWan;
    public final TextView tvAddPrice, tvPriceMinus, tvPricePlus, tvTips, tvTitlePrice;
    public final RippleTextView tvOfferPrice;

    /**
     * Parameter order differs from field order: tvOfferPrice, the only RippleTextView, comes right
     * after tvAddPrice, so callers must follow this list rather than the field declarations.
     */
    public OfferDialogBinding(ConstraintLayout root, EditText etPriceBai, EditText etPriceQian, EditText etPriceWan, TextView tvAddPrice,
                              RippleTextView tvOfferPrice, TextView tvPriceMinus, TextView tvPricePlus, TextView tvTips, TextView tvTitlePrice) {
        this.root = root;
        this.etPriceBai = etPriceBai;
        this.etPriceQian = etPriceQian;
        this.etPriceWan = etPriceWan;
        this.tvAddPrice = tvAddPrice;
        this.tvOfferPrice = tvOfferPrice;
        this.tvPriceMinus = tvPriceMinus;
        this.tvPricePlus = tvPricePlus;
        this.tvTips = tvTips;
        this.tvTitlePrice = tvTitlePrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
