/*
 * Forwards price-change and reset events to the PriceChangeCallback held in the bar's
 * statusCallback field, and drops an event when that field is null. The field is read again on
 * every event, so replacing the bar's callback takes effect without creating a new forwarder.
 */
package com.ralrevel.common_eval_sdk.ui2;

import com.ralrevel.common_eval_sdk.auctionoffer.PriceChangeCallback;
import com.ralrevel.ht_auction.ui.AuctionBottomBar;

public final class BottomBarCallback implements PriceChangeCallback {
    public final AuctionBottomBar bar;

    public BottomBarCallback(AuctionBottomBar bar) {
        this.bar = bar;
    }

    @Override // com.ralrevel.common_eval_sdk.auctionoffer.PriceChangeCallback
    public void onPriceChanged(double d) {
        PriceChangeCallback PriceChangeCallback = this.bar.statusCallback;
        if (PriceChangeCallback != null) {
            PriceChangeCallback.onPriceChanged(d);
        }
    }

    @Override // com.ralrevel.common_eval_sdk.auctionoffer.PriceChangeCallback
    public void onReset() {
        PriceChangeCallback PriceChangeCallback = this.bar.statusCallback;
        if (PriceChangeCallback != null) {
            PriceChangeCallback.onReset();
        }
    }
}
