/*
 * Click callback for MineFragment that opens WebViewActivity at the operation-manual address held
 * by the MineUserPermission captured at construction.
 */
package com.ralrevel.common_eval_sdk.mine;

import android.content.Context;
import android.view.View;

import com.ralrevel.ht_auction.module.mine.data.MineUserPermission;
import com.ralrevel.ht_auction.module.web.WebViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OperationManualClick extends Lambda implements Function1 {
    public final MineUserPermission permission;
    public final MineFragment fragment;

    public OperationManualClick(MineFragment mineFragment, MineUserPermission mineUserPermission) {
        super(1);
        this.fragment = mineFragment;
        this.permission = mineUserPermission;
    }

    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        // requireContext throws IllegalStateException if the fragment is no longer attached, so a
        // click after detach opens nothing.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String operationManualUrl = this.permission.getOperationManualUrl();
        // A null URL becomes an empty string, so Launcher.start always receives a non-null
        // address.
        if (operationManualUrl == null) {
            operationManualUrl = "";
        }
        WebViewActivity.Launcher.start(launcher, requireContext, operationManualUrl);
        return Unit.INSTANCE;
    }
}
