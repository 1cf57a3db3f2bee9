package com.ralrevel.common_eval_sdk.http;

import android.view.View;
import android.widget.PopupWindow;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;

/**
 * Click handler that only dismisses the given popup.
 */
public final class DismissClickListener extends Lambda implements Function1<View, Unit> {
    public final PopupWindow popupWindow;

    public DismissClickListener(PopupWindow popupWindow) {
        super(1);
        this.popupWindow = popupWindow;
    }

    @Override
    public final Unit invoke(View view) {
        // The clicked view is not used, only checked for null.
        Intrinsics.checkNotNullParameter(view, "it");
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
