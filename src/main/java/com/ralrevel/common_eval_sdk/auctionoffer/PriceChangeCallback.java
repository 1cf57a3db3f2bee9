/*
 * Callback contract for an offer price that is set to a new value or reset.
 */
package com.ralrevel.common_eval_sdk.auctionoffer;

public interface PriceChangeCallback {

    // 价格变化回调
    void onPriceChanged(double s);

    // 价格重置回调
    void onReset();
}
