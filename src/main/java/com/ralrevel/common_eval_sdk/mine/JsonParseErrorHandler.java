/*
 * A coroutine lambda shaped as a flow catch action, taking the collector, the thrown error and a
 * continuation. Whatever the error is, it shows the same fixed text through
 * ScopeProvider.showMessage and emits nothing to the collector.
 */
package com.ralrevel.common_eval_sdk.mine;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.utils.AppUtils;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

@DebugMetadata(
        c = "com.ralrevel.ht_auction.utils.HttpKt$fromJsonCatch$2",
        f = "HttpKt.kt",
        l = {},
        m = "invokeSuspend"
)
public final class JsonParseErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public JsonParseErrorHandler(Continuation completion) {
        super(3, completion);
    }

    @Override
    public final Object invoke(Object collectorObject, Object errorObject, Object continuationObject) {
        FlowCollector collector = (FlowCollector) collectorObject;
        Throwable error = (Throwable) errorObject;
        Continuation continuation = (Continuation) continuationObject;
        // Each call builds a fresh instance tied to the caller's continuation and runs its body at
        // once. It therefore finishes before returning Unit and never suspends.
        JsonParseErrorHandler handler = new JsonParseErrorHandler(continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs before the message is shown, so a failure carried in the resume value stops the
        // body first.
        CommonUtils.throwOnFailure(result);
        ScopeProvider.showMessage(AppUtils.getContext(), "解析异常");
        return Unit.INSTANCE;
    }
}
