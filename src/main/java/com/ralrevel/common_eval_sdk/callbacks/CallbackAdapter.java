package com.ralrevel.common_eval_sdk.callbacks;

import android.content.Context;

import androidx.preference.Preference;

import com.ralrevel.common_eval_sdk.permission.PermissionTask;
import com.ralrevel.ht_auction.utils.ScopeProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards callback invocations to the target object. (The evaluation screens' location, list and
 * camera-result paths are lambdas at their callers.)
 */
public final class CallbackAdapter implements PermissionTask, Preference.OnPreferenceClickListener {

    /**
     * Which class this is cast to depends on kind; a mismatched cast throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public CallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind; target must be a Function1 that receives the preference.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        Function1 listener = (Function1) target;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(preference, "preference");
        listener.invoke(preference);
        return true;
    }

    /**
     * Ignores kind; target must be a Context, and a toast reports the denied permission.
     */
    @Override
    public final void execute() {
        Intrinsics.checkNotNullParameter((Context) target, "$context");
        ScopeProvider.showToast((Context) target, "权限被拒绝");
    }
}
