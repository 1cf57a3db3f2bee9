/*
 * Creates a new current-time Calendar on each invoke; the date picker lazily builds its
 * selected-date calendar from this singleton, apart from the limit calendar.
 */
package com.ralrevel.ht_auction.ui;


import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangedCalendarFactory extends Lambda implements Function0 {
    public ChangedCalendarFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Calendar.getInstance();
    }

    public static final ChangedCalendarFactory INSTANCE = new ChangedCalendarFactory();
}
