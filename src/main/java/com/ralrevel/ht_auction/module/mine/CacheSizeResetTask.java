/*
 * Coroutine body that sets the cache-size label on SettingActivity to "0B" once ClearCacheTask has
 * finished its deletion step. ClearCacheTask launches it on the main dispatcher because it writes
 * to a view. The directory is not measured again; the label is simply set to zero.
 */
package com.ralrevel.ht_auction.module.mine;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: SettingActivity.kt */
@DebugMetadata(c = "com.ralrevel.ht_auction.module.mine.SettingActivity$onCreate$4$1$1$1$1", f = "SettingActivity.kt", l = {}, m = "invokeSuspend")
public final class CacheSizeResetTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingActivity activity;

    public CacheSizeResetTask(SettingActivity settingActivity, Continuation<? super CacheSizeResetTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = settingActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine resumed with a failure, before the view is touched.
        CommonUtils.throwOnFailure(result);
        this.activity.getBinding().cacheSizeView.setText("0B");
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh copy tied to the same activity and to the new continuation.
        return (Continuation<Unit>) (Continuation) new CacheSizeResetTask(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Entry point the launcher calls: it builds the copy and runs its body at once, with Unit
        // as the resume value.
        return ((CacheSizeResetTask) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
