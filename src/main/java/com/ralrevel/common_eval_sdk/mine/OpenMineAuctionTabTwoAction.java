/*
 * Click action that starts MineAuctionActivity from the owning MineFragment, carrying the extra
 * "pos" set to 2.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrevel.common_eval_sdk.support.ViewHelpers;
import com.ralrevel.ht_auction.module.mine.MineAuctionActivity;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenMineAuctionTabTwoAction extends Lambda implements Function1 {
    public final MineFragment owner;

    @Override
    public final Object invoke(Object view) {
        // The clicked view is only null-checked; it does not affect the intent.
        Intrinsics.checkNotNullParameter((View) view, "it");
        Fragment fragment = owner;
        // requireContext throws if owner is detached, so this must run while the fragment is
        // attached.
        Context context = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The one pair, "pos" to the boxed Integer 2, is what putExtras writes into the intent.
        Pair[] extras = new Pair[]{new Pair<>("pos", 2)};
        Intent intent = new Intent(context, MineAuctionActivity.class);
        // Arrays.copyOf passes a same-length copy of the pairs as the varargs.
        ViewHelpers.putExtras(intent, Arrays.copyOf(extras, extras.length));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenMineAuctionTabTwoAction(MineFragment owner) {
        super(1);
        this.owner = owner;
    }
}
