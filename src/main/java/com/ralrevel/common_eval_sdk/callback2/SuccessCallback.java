/*
 * Single-target callback that casts its field to a different type for each interface it
 * implements. The switch listener marks a MineAddress as default with 1 or not default with 0. The
 * refresh listener launches a MineRefreshTask in the fragment's scope. The failure callback
 * reports an empty location, so each instance must be paired with the interface its target fits.
 */
package com.ralrevel.common_eval_sdk.callback2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.baidulocation.LocationCallBack;
import com.ralrevel.common_eval_sdk.mine.MineFragment;
import com.ralrevel.common_eval_sdk.mine.MineRefreshTask;
import com.ralrevel.ht_auction.module.mine.AddressEditActivity;
import com.ralrevel.ht_auction.module.mine.data.MineAddress;
import com.ralrevel.ht_auction.ui.CoolSwich;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SuccessCallback implements Failure, CoolSwich.OnSwitchListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * MineAddress, MineFragment or LocationCallBack, depending on which listener role the instance
     * fills.
     */
    public final Object target;

    @Override
    public final void setDefaultAddress(boolean isDefault) {
        MineAddress it = (MineAddress) target;
        KProperty<Object>[] properties = AddressEditActivity.bindingProperties;
        Intrinsics.checkNotNullParameter(it, "$address");
        if (isDefault) {
            it.setDefault("1");
        } else {
            it.setDefault("0");
        }

    }

    @Override
    public final void onRefresh() {
        MineFragment fragment = (MineFragment) target;
        KProperty<Object>[] properties = MineFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The refresh runs as a task in the fragment's scope rather than inline in this listener.
        com.ralrevel.common_eval_sdk.scope.Scopes.launchInScope(fragment, new MineRefreshTask(fragment, null));
    }

    public SuccessCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onFailure(int i, String str, Throwable th) {
        LocationCallBack callback = (LocationCallBack) target;

        Intrinsics.checkNotNullParameter(callback, "$callback");
        // Failure gives a null address with 0.0 coordinates, the same result ErrorCallback gives
        // for an empty reply.
        callback.onLocationResult(null, 0.0D, 0.0D);
    }
}
