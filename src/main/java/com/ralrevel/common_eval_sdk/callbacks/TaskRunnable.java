package com.ralrevel.common_eval_sdk.callbacks;

import androidx.recyclerview.widget.DiffUtil;

import com.drake.brv.BindingAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that applies a DiffUtil result to a BindingAdapter. (kind 0 was the base-info screen's
 * licence failure, which that screen now posts itself.)
 */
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
            // Here target is the DiffResult, payload the adapter, and extra an optional completion
            // callback.
            default:
                DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult) target;
                BindingAdapter adapter = (BindingAdapter) payload;
                Runnable onComplete = (Runnable) extra;
                Intrinsics.checkNotNullParameter(diffResult, "$diffResult");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                diffResult.dispatchUpdatesTo(adapter);
                // The completion callback runs only after the updates have been dispatched to the
                // adapter.
                if (onComplete != null) {
                    onComplete.run();
                    break;
                }

                break;
        }
    }
}
