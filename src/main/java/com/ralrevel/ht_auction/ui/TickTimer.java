/*
 * Drives an AuctionStatusView.CountDownTicker from a CountDownTimer. Each tick writes the time
 * left into the ticker and passes it to the ticker's onTick. The end sets the time left to zero,
 * clears the ticker's timer reference and fires onTick and then onFinish.
 */
package com.ralrevel.ht_auction.ui;

import android.os.CountDownTimer;

/**
 * Second ticks of an auction countdown: each tick stores the time left in the ticker and reports
 * it, and the end reports 0 and runs the ticker's finish action.
 */
public final class TickTimer extends CountDownTimer {
    public final AuctionStatusView.CountDownTicker ticker;

    public TickTimer(AuctionStatusView.CountDownTicker ticker, long millisInFuture) {
        // Ticks come once per second until millisInFuture has passed.
        super(millisInFuture, 1000);
        this.ticker = ticker;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ticker.remainingMillis = millisUntilFinished;
        ticker.onTick.invoke(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        ticker.remainingMillis = 0;
        // Clearing the reference marks that no timer is running for this ticker.
        ticker.timer = null;
        // Reporting 0 before onFinish lets the display show zero before the finish action runs.
        ticker.onTick.invoke(0L);
        ticker.onFinish.invoke();
    }
}
