/*
 * When invoked with no arguments, triggers a refresh on the owning MineAuctionFragment's refresh
 * layout, by the same steps as ReloadAction. It looks up the binding through getBinding6 on each
 * call instead of storing it.
 */
package com.ralrevel.common_eval_sdk.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ReloadActionDup extends Lambda implements Function0 {
    public final MineAuctionFragment owner;

    public ReloadActionDup(MineAuctionFragment owner) {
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
