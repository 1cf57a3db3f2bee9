/*
 * Click callback for MineFragment that starts MineOrderActivity with no extras, using the
 * fragment's context. The clicked View is only checked for null.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.ht_auction.module.mine.MineOrderActivity;

import java.util.Arrays;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenOrderClick extends Lambda implements Function1 {
    public final MineFragment fragment;

    public OpenOrderClick(MineFragment mineFragment) {
        super(1);
        this.fragment = mineFragment;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        Fragment host = this.fragment;
        // requireContext throws IllegalStateException when the fragment is detached, so a late
        // click fails instead of launching.
        Context requireContext = host.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // An empty Pair array means putExtras adds nothing to the Intent.
        Pair[] pairArr = new Pair[0];
        Intent intent = new Intent(requireContext, MineOrderActivity.class);
        ViewBindings.putExtras(intent, (Pair[]) Arrays.copyOf(pairArr, 0));
        host.startActivity(intent);
        return Unit.INSTANCE;
    }
}
