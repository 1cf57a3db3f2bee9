/*
 * A Kotlin one-argument callback (arity 1 is passed to Lambda). It ignores the clicked view and
 * passes the text captured at construction to the activity's static copyToClipboard. It returns
 * Unit, so Kotlin callers get a normal function result.
 */
package com.ralrevel.common_eval_sdk.orderdetail;


import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Copy button of a payment account row (account name, account number, bank): puts that one value
 * on the clipboard.
 */
public final class CopyTextClickListener extends Lambda implements Function1 {
    public final OrderDetailActivity activity;
    public final String text;

    public CopyTextClickListener(OrderDetailActivity activity, String text) {
        super(1);
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final Object invoke(Object view) {
        OrderDetailActivity.copyToClipboard(activity, text);
        return Unit.INSTANCE;
    }
}
