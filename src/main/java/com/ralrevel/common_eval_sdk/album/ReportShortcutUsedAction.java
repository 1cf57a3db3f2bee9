/*
 * Coroutine body that tells ShortcutManagerCompat a shortcut was used. create builds a new
 * instance carrying the context and shortcut id for the given continuation, and invoke runs that
 * copy's invokeSuspend at once with Unit. invokeSuspend passes its input to
 * CommonUtils.throwOnFailure before making the report. The body never suspends, so the result is
 * always Unit.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.Context;

import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.pm.ShortcutManagerCompat;

/* compiled from: ShortcutsHelper.kt */
@DebugMetadata(c = "com.ralrevel.ht_auction.help.ShortcutsHelper$reportShortcutUsed$1", f = "ShortcutsHelper.kt", l = {}, m = "invokeSuspend")
public final class ReportShortcutUsedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    // The id is stored as given, with no check for null or empty values.
    public final String $shortcutId;

    public ReportShortcutUsedAction(Context context, String str, Continuation<? super ReportShortcutUsedAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$shortcutId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportShortcutUsedAction(this.$context, this.$shortcutId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast, because create ignores it.
        ReportShortcutUsedAction action = (ReportShortcutUsedAction) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        // The report uses the context and id captured when the instance was made.
        ShortcutManagerCompat.reportShortcutUsed(this.$context, this.$shortcutId);
        return Unit.INSTANCE;
    }
}
