package com.ralrevel.common_eval_sdk.picker;

import android.view.View;
import android.widget.PopupWindow;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;

/**
 * Click handler that only dismisses the popup it was built with.
 */
public final class DismissPopupAction extends Lambda implements Function1 {
    public final PopupWindow  popupWindow;

    public DismissPopupAction(PopupWindow window) {
        super(1);
        this.popupWindow = window;
    }

    public final Object invoke(Object view) {
        // Throws if the clicked view is null, before the popup is touched.
        Intrinsics.checkNotNullParameter((View)view, "it");
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
