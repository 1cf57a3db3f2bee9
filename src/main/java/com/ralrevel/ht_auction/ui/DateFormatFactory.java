/*
 * Builds a new yyyy-MM-dd SimpleDateFormat in the device's default locale on each invoke; the date
 * picker creates one lazily on first use to format its picked date.
 */
package com.ralrevel.ht_auction.ui;


import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatFactory extends Lambda implements Function0 {
    public DateFormatFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        String pattern = "yyyy-MM-dd";
        Locale locale = Locale.getDefault();
        return new SimpleDateFormat(pattern, locale);
    }

    public static final DateFormatFactory INSTANCE = new DateFormatFactory();
}
