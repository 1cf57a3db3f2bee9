/*
 * Builds a year-month-day SimpleDateFormat in the default locale. The picker creates it lazily
 * once and uses it only in getFormattedText.
 */
package com.ralrevel.common_eval_sdk.wheel;


import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatProvider extends Lambda<Object> implements Function0<Object> {
    public static final DateFormatProvider INSTANCE = new DateFormatProvider();

    public DateFormatProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }
}
