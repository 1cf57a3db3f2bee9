/*
 * The default date-change callback. It takes the newly selected Date, rejects null through the
 * Kotlin parameter check, and otherwise does nothing and returns Unit.
 */
package com.ralrevel.common_eval_sdk.wheel;


import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateChangeListener extends Lambda<Unit> implements Function1<Date, Unit> {
    public static final DateChangeListener INSTANCE = new DateChangeListener();

    public DateChangeListener() {
        super(1);
    }

    @Override
    public final Unit invoke(Date date) {
        Intrinsics.checkNotNullParameter(date, "it");
        return Unit.INSTANCE;
    }
}
