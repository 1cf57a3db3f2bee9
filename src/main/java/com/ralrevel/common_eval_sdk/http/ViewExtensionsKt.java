/*
 * Helpers for list pages and text fields. One adds a page of data to a PageRefreshLayout and
 * supplies the lambda that decides whether more pages follow. The other creates a
 * CallbackTextWatcher, lets the caller configure it, and then attaches it to a TextView.
 */
package com.ralrevel.common_eval_sdk.http;

import android.widget.TextView;

import com.drake.brv.BindingAdapter;
import com.drake.brv.PageRefreshLayout;

import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    public static final void addDataWithCondition(PageRefreshLayout pageRefreshLayout, List<? extends Object> list, Boolean bool) {
        Intrinsics.checkNotNullParameter(pageRefreshLayout, "<this>");
        // An explicit flag always wins. Without one, more pages are assumed only when the list is
        // non-null and non-empty, so an empty or null page ends paging.
        if (bool != null) {
            final boolean zBooleanValue = bool.booleanValue();
            // mask 6 leaves adapter and isEmpty at their defaults
            PageRefreshLayout.addData$default(pageRefreshLayout, list, null, null, new Function1() {
                @Override
                public final Object invoke(Object obj) {
                    Intrinsics.checkNotNullParameter((BindingAdapter) obj, "$this$addData");
                    return Boolean.valueOf(zBooleanValue);
                }
            }, 6, null);
            return;
        }
        PageRefreshLayout.addData$default(pageRefreshLayout, list, null, null, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                Intrinsics.checkNotNullParameter((BindingAdapter) obj, "$this$addData");
                Collection collection = list;
                // The expression ^ true negates isEmpty, so [a] yields true and [] yields false.
                return Boolean.valueOf(collection != null && (collection.isEmpty() ^ true));
            }
        }, 6, null);
    }

    public static final void bindTextChanged(TextView textView, Function1<? super CallbackTextWatcher, Unit> function1) {
        CallbackTextWatcher callbackTextWatcher = new CallbackTextWatcher();
        // The caller sets the callback before the watcher is attached, so the first text change
        // already reaches it.
        function1.invoke(callbackTextWatcher);
        textView.addTextChangedListener(callbackTextWatcher);
    }
}
