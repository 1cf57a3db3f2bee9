/*
 * Creates a new Calendar set to the current moment on each invoke; the date picker lazily builds
 * its upper-limit calendar from this singleton.
 */
package com.ralrevel.ht_auction.ui;


import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
