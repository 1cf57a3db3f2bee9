/*
 * Coroutine body that disables two fixed app shortcuts. invoke calls create to build a fresh
 * instance bound to the given continuation, then runs that copy's invokeSuspend straight away with
 * Unit. invokeSuspend passes its input to CommonUtils.throwOnFailure and then calls
 * ShortcutManagerCompat.disableShortcuts with the IDs shortcut_home_mine and
 * shortcut_home_message. Nothing in the body suspends, so every call returns Unit.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.Context;

import com.ralrevel.common_eval_sdk.capabilityroutine.CollectionUtils;
import androidx.core.content.pm.ShortcutManagerCompat;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: ShortcutsHelper.kt */
@DebugMetadata(c = "com.ralrevel.ht_auction.help.ShortcutsHelper$disableShortcut$1", f = "ShortcutsHelper.kt", l = {}, m = "invokeSuspend")
public final class DisableShortcutsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // The context is captured at construction, and create hands it on to each new copy.
    public final Context $context;

    public DisableShortcutsAction(Context context, Continuation<? super DisableShortcutsAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DisableShortcutsAction(this.$context, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast only checks that the first argument is a CoroutineScope, because create ignores
        // that argument.
        DisableShortcutsAction action = (DisableShortcutsAction) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        // The IDs are hard-coded, and null is passed as the message, so no custom disabled text is
        // set.
        ShortcutManagerCompat.disableShortcuts(this.$context,
                CollectionUtils.asList(new String[]{"shortcut_home_mine", "shortcut_home_message"}), null);
        return Unit.INSTANCE;
    }
}
