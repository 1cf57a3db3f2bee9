/*
 * A function that returns a new Calendar. Because it is a separate factory, the picker's lazily
 * created selection calendar is a different object from its reference calendar.
 */
package com.ralrevel.common_eval_sdk.wheel;


import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangedCalendarProvider extends Lambda<Object> implements Function0<Object> {
    public static final ChangedCalendarProvider INSTANCE = new ChangedCalendarProvider();

    public ChangedCalendarProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }
}
