/*
 * One-argument Kotlin lambda that ignores its argument, opens AddressListActivity from the
 * fragment with one extra, from set to mine, and returns Unit.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;

import com.ralrevel.ht_auction.module.mine.AddressListActivity;

import java.util.Arrays;

public final class AddressListClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MineFragment fragment;

    public AddressListClickHandler(MineFragment mineFragment) {
        super(1);
        this.fragment = mineFragment;
    }

    public final Object invoke(Object obj) {
        MineFragment mineFragment = this.fragment;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must only be invoked while it is attached.
        Context context = mineFragment.requireContext();
        kotlin.Pair[] extras = {new kotlin.Pair<>("from", "mine")};
        Intent intent = new Intent(context, AddressListActivity.class);
        // The one-element pair array is copied and then added to the intent as extras.
        com.ralrevel.common_eval_sdk.views.ViewBindings.putExtras(intent, Arrays.copyOf(extras, 1));
        mineFragment.startActivity(intent);
        return kotlin.Unit.INSTANCE;
    }
}
