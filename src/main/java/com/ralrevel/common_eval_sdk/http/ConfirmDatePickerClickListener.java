/*
 * Click handler for a date picker shown in a popup. When it is invoked with the clicked view, it
 * reads the picker's selected date and the picker's formatted text. It hands both to the confirm
 * callback and then dismisses the popup. The callback runs before the dismissal, so any exception
 * it throws leaves the popup open.
 */
package com.ralrevel.common_eval_sdk.http;

import android.view.View;
import android.widget.PopupWindow;

import com.ralrevel.ht_auction.ui.CustomMaxDateWheelDatePicker;

import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmDatePickerClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final Function2<Date, String, Unit> onConfirm;
    public final CustomMaxDateWheelDatePicker datePicker;
    public final PopupWindow popupWindow;

    @SuppressWarnings("unchecked")
    public ConfirmDatePickerClickListener(Function2<? super Date, ? super String, Unit> onConfirm,
            CustomMaxDateWheelDatePicker datePicker, PopupWindow popupWindow) {
        // Arity 1 matches the single View argument that invoke takes.
        super(1);
        // The cast only narrows the wildcard types. A callback that accepts any Date and any
        // String can safely be called with exactly those types.
        this.onConfirm = (Function2<Date, String, Unit>) onConfirm;
        this.datePicker = datePicker;
        this.popupWindow = popupWindow;
    }

    @Override
    public final Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        Function2<Date, String, Unit> function2 = this.onConfirm;
        Date selectedDate = this.datePicker.getSelectedDate();
        CustomMaxDateWheelDatePicker customMaxDateWheelDatePicker = this.datePicker;
        Intrinsics.checkNotNullExpressionValue(customMaxDateWheelDatePicker, "datePicker");
        function2.invoke(selectedDate, CustomMaxDateWheelDatePicker.formatSelectedDate(customMaxDateWheelDatePicker));
        this.popupWindow.dismiss();
        return Unit.INSTANCE;
    }
}
