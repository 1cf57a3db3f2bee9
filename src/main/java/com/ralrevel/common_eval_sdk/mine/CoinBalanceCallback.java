/*
 * When the launched activity returns, its result is ignored and tvPrice is refreshed from the
 * stored curr_coin preference, which defaults to 0 and is followed by 元, so nothing stored shows
 * as 0元.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.ht_auction.utils.AppUtils;

public final class CoinBalanceCallback implements androidx.activity.result.ActivityResultCallback {
    public final MineFragment fragment;

    public CoinBalanceCallback(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    public final void onActivityResult(Object obj) {
        MineFragment mineFragment = this.fragment;
        mineFragment.getBinding().tvPrice.setText(com.ralrevel.common_eval_sdk.util.FragmentUtils.getIntPref(AppUtils.getApp(), "curr_coin", 0) + "元");
    }
}
