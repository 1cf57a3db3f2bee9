/*
 * Routes calls from several listener interfaces to static handlers on other classes, so one
 * adapter type stands in for many small listener objects. The constructor stores a target and an
 * integer kind. Each interface method casts target to the type that method needs and passes its
 * own arguments on. Only the location callback reads kind: 0 goes to the auction base-info screen,
 * and any other value goes to the video screen.
 */
package com.ralrevel.common_eval_sdk.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.preference.Preference;

import com.ralrevel.baidulocation.LocationCallBack;
import com.ralrevel.common_eval_sdk.listener2.ItemLongClickListener;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity;
import com.ralrevel.common_eval_sdk.packages.list.SDKLocalListActivity;
import com.ralrevel.common_eval_sdk.packages.take_video.TakeVideoActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.VinDrivingLicenseHelp;
import com.ralrevel.common_eval_sdk.permission.PermissionTask;
import com.ralrevel.common_eval_sdk.result.ResultCallback;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Forwards callback invocations to the target object.
 */
public final class CallbackAdapter implements
        LocationCallBack,
        ItemLongClickListener,
        ResultCallback,
        PermissionTask, Preference.OnPreferenceClickListener {

    /**
     * Receiver of each forwarded call. Its required type depends on which interface method fires:
     * an activity, a view callback, a Kotlin function or a Context.
     */
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLocationResult(Address result, double latitude, double longitude) {
        switch (kind) {
            case 0:
                AuctionBaseInfoActivity.onLocationResult((AuctionBaseInfoActivity) target, result, latitude, longitude);
                break;
            default:
                TakeVideoActivity.onLocationUpdated((TakeVideoActivity) target, result, latitude, longitude);
                break;
        }
    }

    @Override
    public final void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        SDKLocalListActivity.onItemChildClick((SDKLocalListActivity) target, adapter, view, position);
    }

    @Override
    public final void onResult(Object result) {
        VinDrivingLicenseHelp.handleCameraResult((VinDrivingLicenseHelp.IViewCallback) target, (Intent) result);
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Function1 listener = (Function1) target;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(preference, "preference");
        listener.invoke(preference);
        // Returning true reports the click as handled, so the preference's default click handling
        // does not also run.
        return true;
    }

    @Override
    public final void execute() {
        // Throws before the toast if target is null, so this path needs a non-null Context.
        Intrinsics.checkNotNullParameter((Context) target, "$context");
        ScopeProvider.showToast((Context) target, "权限被拒绝");
    }
}
