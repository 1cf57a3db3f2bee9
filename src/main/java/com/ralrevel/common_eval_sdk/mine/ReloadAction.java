/*
 * When invoked with no arguments, triggers a refresh on the owning MineAuctionFragment's refresh
 * layout. It reads the binding through getBinding6 at call time rather than keeping it, so it
 * works with whatever view is current when it runs.
 */
package com.ralrevel.common_eval_sdk.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ReloadAction extends Lambda implements Function0 {
    public final MineAuctionFragment owner;

    public ReloadAction(MineAuctionFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        MineAuctionFragment mineAuctionFragment = this.owner;
        MineAuctionFragment.Companion companion = MineAuctionFragment.companion;
        mineAuctionFragment.getBinding6().refreshLayout.refresh();
        return Unit.INSTANCE;
    }
}
