/*
 * No-argument Kotlin function that first calls the status view's finishListener, if one is set. It
 * then applies a new StatusInfo with code 5, the captured status's start and end times, and 0 as
 * its last value. The captured status supplies only those two times.
 */
package com.ralrevel.common_eval_sdk.ui2;

import com.ralrevel.ht_auction.ui.AuctionStatusView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetStatusAction extends Lambda<Unit> implements Function0<Unit> {
    public final AuctionStatusView.StatusInfo state;
    public final AuctionStatusView statusView;

    public ResetStatusAction(AuctionStatusView auctionStatusView, AuctionStatusView.StatusInfo statusInfo) {
        super(0);
        this.statusView = auctionStatusView;
        this.state = statusInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        Function0<Unit> listener = this.statusView.finishListener;
        if (listener != null) {
            listener.invoke();
        }
        AuctionStatusView auctionStatusView = this.statusView;
        AuctionStatusView.StatusInfo statusInfo = this.state;
        AuctionStatusView.applyStatus(auctionStatusView,
                new AuctionStatusView.StatusInfo(5, statusInfo.startTime, statusInfo.endTime, 0L));
        return Unit.INSTANCE;
    }
}
