package com.ralrevel.ht_auction.ui;

import com.ralrevel.common_eval_sdk.functions.Function0;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;

import java.util.Calendar;

/**
 * Supplies the picker's bound calendar, which starts at the current time in the default zone.
 */
public final class CalendarFactory extends Lambda implements Function0 {
    public CalendarFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }

    public static final CalendarFactory INSTANCE = new CalendarFactory();
}
