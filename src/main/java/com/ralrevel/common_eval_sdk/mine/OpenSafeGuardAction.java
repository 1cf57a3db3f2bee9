/*
 * Click action that opens SafeGuardActivity through the owning MineFragment's resultLauncher. The
 * result is handed to a CoinBalanceCallback built for that same fragment.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralrevel.common_eval_sdk.support.ViewHelpers;
import com.ralrevel.ht_auction.module.mine.SafeGuardActivity;
import com.ralrevel.ht_auction.utils.ActivityResultLauncherCompat;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenSafeGuardAction extends Lambda implements Function1 {
    public final MineFragment owner;

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // Read on every click, so resultLauncher must already be assigned on owner when the view
        // is tapped.
        ActivityResultLauncherCompat launcher = owner.resultLauncher;
        // requireContext throws when owner is detached.
        Context context = owner.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Pair[] extras = new Pair[0];
        Intent intent = new Intent(context, SafeGuardActivity.class);
        ViewHelpers.putExtras(intent, Arrays.copyOf(extras, extras.length));
        // Launched for a result rather than with startActivity, so CoinBalanceCallback runs when
        // SafeGuardActivity returns.
        launcher.launch(intent, new CoinBalanceCallback(owner));
        return Unit.INSTANCE;
    }

    public OpenSafeGuardAction(MineFragment owner) {
        super(1);
        this.owner = owner;
    }
}
