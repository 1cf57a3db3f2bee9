/*
 * Default date-change callback for the picker: it checks the Date is not null, does nothing else
 * and returns Unit, so onItemSelected can always call its listener.
 */
package com.ralrevel.ht_auction.ui;


import java.util.Date;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DateChangeListener extends Lambda implements Function1 {
    public DateChangeListener() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Intrinsics.checkNotNullParameter((Date) value, "it");
        return Unit.INSTANCE;
    }

    public static final DateChangeListener INSTANCE = new DateChangeListener();
}
