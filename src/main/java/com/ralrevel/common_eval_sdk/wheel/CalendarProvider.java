/*
 * A zero-argument function that returns a new Calendar set to now. The picker lazily calls its
 * shared instance once to build its reference calendar.
 */
package com.ralrevel.common_eval_sdk.wheel;


import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarProvider extends Lambda<Object> implements Function0<Object> {
    public static final CalendarProvider INSTANCE = new CalendarProvider();

    public CalendarProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }
}
