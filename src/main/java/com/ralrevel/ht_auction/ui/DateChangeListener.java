package com.ralrevel.ht_auction.ui;

import com.ralrevel.common_eval_sdk.check.KotlinUtils;
import com.ralrevel.common_eval_sdk.functions.Function1;
import com.ralrevel.common_eval_sdk.kotlin.Lambda;
import com.ralrevel.common_eval_sdk.types.Unit;

import java.util.Date;

/**
 * Default date change callback that accepts a non-null Date and does nothing else.
 */
public final class DateChangeListener extends Lambda implements Function1 {
    public DateChangeListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        KotlinUtils.checkNotNullParameter((Date) value, "it");
        return Unit.INSTANCE;
    }

    public static final DateChangeListener INSTANCE = new DateChangeListener();
}
