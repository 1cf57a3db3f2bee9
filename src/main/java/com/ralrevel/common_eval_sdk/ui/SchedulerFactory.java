/*
 * Supplies the factory behind FileSizeFormatter's lazy executor, and each invoke creates a new
 * scheduled pool with one thread.
 */
package com.ralrevel.common_eval_sdk.ui;

import java.util.concurrent.Executors;

public final class SchedulerFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    public SchedulerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Executors.newScheduledThreadPool(1);
    }
}
