package com.ralrevel.common_eval_sdk.wheel;

import com.ralrevel.common_eval_sdk.functions.Function0;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;

import java.util.Calendar;

/**
 * Supplies a separate calendar for the working selection, so changing it never moves the cap.
 */
public final class ChangedCalendarProvider extends Lambda implements Function0<Object> {
    public static final ChangedCalendarProvider INSTANCE = new ChangedCalendarProvider();

    public ChangedCalendarProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }
}
