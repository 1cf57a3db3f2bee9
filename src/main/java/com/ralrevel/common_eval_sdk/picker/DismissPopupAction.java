/*
 * A click handler whose only effect is dismissing the PopupWindow it was built with.
 */
package com.ralrevel.common_eval_sdk.picker;

import android.view.View;
import android.widget.PopupWindow;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class DismissPopupAction extends Lambda implements Function1 {
    public final PopupWindow  popupWindow;

    public DismissPopupAction(PopupWindow window) {
        super(1);
        this.popupWindow = window;
    }

    public final Object invoke(Object view) {
        // A null argument throws, and a non-View argument fails the cast before dismiss is
        // reached.
        Intrinsics.checkNotNullParameter((View)view, "it");
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
