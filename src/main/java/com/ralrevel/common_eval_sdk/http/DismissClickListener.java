/*
 * Click handler that ignores which view was clicked and closes the popup window it was built with,
 * returning Unit as a Kotlin function of one View.
 */
package com.ralrevel.common_eval_sdk.http;

import android.view.View;
import android.widget.PopupWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class DismissClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final PopupWindow popupWindow;

    public DismissClickListener(PopupWindow popupWindow) {
        super(1);
        this.popupWindow = popupWindow;
    }

    @Override
    public final Unit invoke(View view) {
        // The view is only checked for null and is otherwise unused.
        Intrinsics.checkNotNullParameter(view, "it");
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
