package com.ralrevel.common_eval_sdk.wheel;

import com.ralrevel.common_eval_sdk.check.Intrinsics;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;

import java.util.Date;

/**
 * Default date-change listener; it checks for a non-null date and otherwise ignores it.
 */
public final class DateChangeListener extends Lambda implements Function1<Date, Unit> {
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
