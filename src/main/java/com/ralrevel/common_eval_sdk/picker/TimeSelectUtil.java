/*
 * Builds a new popup from the time-select layout on every call. The caller configures the wheel
 * before any button is wired, then the confirm and cancel actions are attached and the popup is
 * shown at the bottom of the window. No state is kept between calls.
 */
package com.ralrevel.common_eval_sdk.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.wheel.CustomMaxDateWheelDatePicker;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Date and time wheel popup at the bottom of the screen: setup configures the picker (range,
 * start), the confirm button hands the picked date and its text to onPicked.
 */
public final class TimeSelectUtil {
    private TimeSelectUtil() {
    }

    public static void showPickTime(Activity activity, Function1<? super CustomMaxDateWheelDatePicker, Unit> setup,
                                    Function2<? super Date, ? super String, Unit> onPicked) {
        View view = LayoutInflater.from(activity).inflate(R.layout.common_eval_sdk_pop_time_select, null);
        // Focusable, so the popup takes input and the back key closes it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background drawable lets outside touches and the back key dismiss a
        // PopupWindow on older Android versions.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        CustomMaxDateWheelDatePicker picker = view.findViewById(R.id.wheel_date_picker);
        // setup may be null, which leaves the picker's own defaults.
        if (setup != null) setup.invoke(picker);
        DatePickAction confirm = new DatePickAction(onPicked, picker, popup);
        DismissPopupAction cancel = new DismissPopupAction(popup);
        view.findViewById(R.id.tv_sure).setOnClickListener(confirm::invoke);
        view.findViewById(R.id.tv_cancel).setOnClickListener(cancel::invoke);
        // Anchored on the decor view with zero offsets, so the popup sits along the bottom edge.
        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
