/*
 * Process-wide toast setup kept in static fields. initialize stores the application context, view
 * factory, display strategy and an optional error callback. It then registers the ActivityTracker
 * so the foreground flag stays current. ToastBuilder.show throws until appContext is set, and
 * getStrategy throws until a strategy is set. reportError passes exceptions to the error callback
 * when one exists and otherwise drops them.
 */
package com.ralrevel.common_eval_sdk.toast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import kotlin.collections.ArrayDeque;
import com.ralrevel.common_eval_sdk.flow.AuctionViewHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Toasty {
    public static Context appContext;
    public static Function1<? super Exception, Unit> errorHandler;
    public static final Toasty instance = new Toasty();
    public static final ActivityTracker lifecycleCallbacks = new ActivityTracker();

    @SuppressLint({"StaticFieldLeak"})
    public static final ToastQueueHandler toastHandler = new ToastQueueHandler();
    public static final ArrayDeque<ToastBuilder> toastQueue = new ArrayDeque<>();
    public static ToastStrategy<Object> strategy = null;
    public static ViewFactory viewFactory = null;

    public interface ToastStrategy<T> {
        T create(Activity activity, View view, ToastBuilder toastBuilder);

        void cancel(Activity activity, T t);
    }

    public interface ViewFactory {
        View createView(Context context, ToastBuilder toastBuilder);
    }

    public final void reportError(Exception e) {
        Function1<? super Exception, Unit> function1 = errorHandler;
        if (function1 != null) {
            function1.invoke(e);
        }
    }

    public final ToastStrategy<Object> getStrategy() {
        ToastStrategy<Object> toastStrategy = strategy;
        if (toastStrategy != null) {
            return toastStrategy;
        }
        // This call throws UninitializedPropertyAccessException, so the return below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("toastyStrategy");
        return null;
    }

    /**
     * Bit 2 of i selects the AuctionViewHelper factory, bit 4 selects ContentToastStrategy, and
     * bit 8 replaces function1 with null. Bits 2 and 4 must be set, because a cleared bit leaves
     * null and the not-null checks below throw.
     */
    public static void initialize(Application application, Function1 function1, int i) {
        ViewFactory viewFactory2;
        ToastStrategy toastStrategy;
        if ((i & 2) != 0) {
            viewFactory2 = new AuctionViewHelper();
        } else {
            viewFactory2 = null;
        }
        if ((i & 4) != 0) {
            toastStrategy = new ContentToastStrategy();
        } else {
            toastStrategy = null;
        }
        Function1 function12 = (i & 8) != 0 ? null : function1;
        Intrinsics.checkNotNullParameter(viewFactory2, "viewFactory");
        Intrinsics.checkNotNullParameter(toastStrategy, "toastyStrategy");
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        appContext = applicationContext;
        viewFactory = viewFactory2;
        strategy = toastStrategy;
        errorHandler = function12;
        ActivityTracker activityTracker = lifecycleCallbacks;
        // Unregistering first stops a repeated initialize from registering the same tracker twice,
        // which would count every start and stop double.
        application.unregisterActivityLifecycleCallbacks(activityTracker);
        application.registerActivityLifecycleCallbacks(activityTracker);
    }
}
