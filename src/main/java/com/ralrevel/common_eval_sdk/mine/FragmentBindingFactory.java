/*
 * Builds the PageRefreshBinding for a fragment from its root view. It is the factory
 * MineAuctionFragment2 passes to its view-lifecycle binding delegate. requireView throws if the
 * fragment has no view at the time of the call.
 */
package com.ralrevel.common_eval_sdk.mine;

import androidx.fragment.app.Fragment;

import com.ralrevel.common_eval_sdk.binding.PageRefreshBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentBindingFactory extends Lambda implements Function1 {
    public FragmentBindingFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object invoke) {
        Fragment fragment = (Fragment) invoke;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return PageRefreshBinding.bind(fragment.requireView());
    }
}
