/*
 * Runs one of two deferred tasks chosen by kind, using three untyped slots whose meaning depends
 * on that kind. Kind 0 hands an activity, a message string and driving-licence info to the
 * activity's failure UI handler. Any other kind treats target as a DiffUtil result, payload as the
 * adapter to update and extra as an optional completion callback.
 */
package com.ralrevel.common_eval_sdk.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionBaseInfoActivity;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.VinDrivingLicenseHelp;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object extra;
    public final Object payload;
    public final Object target;

    public TaskRunnable(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AuctionBaseInfoActivity.onFailureUi((AuctionBaseInfoActivity) target, (String) payload,
                        (VinDrivingLicenseHelp.DrivingLicenseInfo) extra);
                break;
            default:
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) target;
                BindingAdapter adapter = (BindingAdapter) payload;
                Runnable onComplete = (Runnable) extra;
                Intrinsics.checkNotNullParameter(diffResult, "$diffResult");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Applies the computed inserts, removals, moves and changes to the adapter before
                // onComplete runs, so the callback sees the updated list.
                diffResult.dispatchUpdatesTo(adapter);
                if (onComplete != null) {
                    onComplete.run();
                    break;
                }

                break;
        }
    }
}
