/*
 * View helpers covering three things: visibility shortcuts, a click listener that ignores further
 * taps for 1.5 seconds after each accepted one, and dp-to-pixel conversion. The conversion finds
 * resources from ContextGetter's context, then the application, then the system.
 */
package com.ralrevel.common_eval_sdk.padding;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import com.ralrevel.basic_utils.ContextGetter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class ViewExtKt {

    public static final void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static final void setDebouncedClickListener(final View view, final Function1<? super View, Unit> function1) {
        Intrinsics.checkNotNullParameter(function1, "listener");
        // The flag lives in a BooleanRef so the click listener and the delayed re-enable Runnable
        // share one mutable value. Clicks arriving while it is false are dropped, not queued.
        final BooleanRef enabled = new BooleanRef();
        enabled.element = true;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (enabled.element) {
                    enabled.element = false;
                    Function1 function12 = function1;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The listener runs before the re-enable is scheduled. If the listener throws,
                    // the Runnable is never posted and the flag stays false.
                    function12.invoke(it);
                    // 1.5 秒后才允许再次点击
                    view.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            enabled.element = true;
                        }
                    }, 1500);
                }
            }
        });
    }

    public static final void setVisible(View view, boolean z) {
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
        view.setVisibility(z ? 0 : 8);
    }

    public static final void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static final float dpf(Number number) {
        Intrinsics.checkNotNullParameter(number, "$this$dpf");
        float floatValue = number.floatValue();
        ContextGetter.Helper helper = ContextGetter.helper;
        // Resources are resolved in this order: ContextGetter.context, then
        // helper.getApplication(), then Resources.getSystem().
        Context context = ContextGetter.context;
        if (context == null) {
            context = helper.getApplication();
        }
        Resources resources;
        if (context == null || (resources = context.getResources()) == null) {
            resources = Resources.getSystem();
            Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is the value times the screen
        // density. For example, 10 on a screen of density 2.75 gives 27.5f.
        return TypedValue.applyDimension(1, floatValue, resources.getDisplayMetrics());
    }

    public static final int dp(Number number) {
        Intrinsics.checkNotNullParameter(number, "$this$dp");
        // Adds 0.5 and then truncates toward zero. So 27.5 becomes 28 and 27.4 becomes 27, while
        // for negatives -27.4 becomes -26.
        return (int) (dpf(number) + 0.5f);
    }

    /**
     * Returns the same value as dp.
     */
    public static final int getToPx(Number number) { return dp(number); }
}
