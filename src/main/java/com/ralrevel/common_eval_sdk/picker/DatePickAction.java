/*
 * A click handler for a date popup: it hands the picker's selected Date and formatted text to a
 * callback, then dismisses the popup.
 */
package com.ralrevel.common_eval_sdk.picker;

import android.view.View;
import android.widget.PopupWindow;

import com.ralrevel.common_eval_sdk.wheel.CustomMaxDateWheelDatePicker;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DatePickAction extends Lambda implements Function1 {
    public final Function2<Date, String, Unit> dateCallback;
    public final CustomMaxDateWheelDatePicker datePicker;
    public final PopupWindow popupWindow;

    public DatePickAction(Function2<? super Date, ? super String, Unit> callback, CustomMaxDateWheelDatePicker picker, PopupWindow window) {
        super(1);
        // The cast only narrows the declared parameter types, so the callback keeps accepting a
        // Date and a String.
        this.dateCallback = (Function2<Date, String, Unit>) callback;
        this.datePicker = picker;
        this.popupWindow = window;
    }

    public final Object invoke(Object view) {
        // The argument must be a non-null View; null throws, and any non-View type fails the cast.
        Intrinsics.checkNotNullParameter((View)view, "it");
        // Both values are read at click time, and the callback runs before dismiss, while the
        // popup is still showing.
        this.dateCallback.invoke(this.datePicker.getSelectedDate(), CustomMaxDateWheelDatePicker.getFormattedText(this.datePicker));
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
