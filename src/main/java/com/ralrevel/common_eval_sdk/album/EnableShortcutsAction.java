/*
 * Coroutine body that enables a given list of ShortcutInfoCompat entries. create copies the
 * context and list into a new instance tied to the supplied continuation, and invoke runs that
 * copy's invokeSuspend at once with Unit. invokeSuspend passes its input to
 * CommonUtils.throwOnFailure and then calls ShortcutManagerCompat.enableShortcuts. Nothing
 * suspends, so Unit is returned every time.
 */
package com.ralrevel.common_eval_sdk.album;

import android.content.Context;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

/* compiled from: ShortcutsHelper.kt */
@DebugMetadata(c = "com.ralrevel.ht_auction.help.ShortcutsHelper$enableShortcut$1", f = "ShortcutsHelper.kt", l = {}, m = "invokeSuspend")
public final class EnableShortcutsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    // The caller's list is stored by reference through an unchecked cast, so the body uses
    // whatever the list holds when it runs.
    public final List<ShortcutInfoCompat> $shortcuts;

    public EnableShortcutsAction(Context context, List<? extends ShortcutInfoCompat> list, Continuation<? super EnableShortcutsAction> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$shortcuts = (List<ShortcutInfoCompat>) list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EnableShortcutsAction(this.$context, this.$shortcuts, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only type-checked here, because create ignores it and reuses
        // $context and $shortcuts.
        EnableShortcutsAction action = (EnableShortcutsAction) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CommonUtils.throwOnFailure(obj);
        // Whether a shortcut in the list is enabled is decided by ShortcutManagerCompat.
        ShortcutManagerCompat.enableShortcuts(this.$context, this.$shortcuts);
        return Unit.INSTANCE;
    }
}
