/*
 * No-op callback for BaseModel results that only checks its argument and returns Unit.
 */
package com.ralrevel.common_eval_sdk.http;

import com.ralrevel.ht_auction.data.BaseModel;

public final class IgnoreBaseModel extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreBaseModel INSTANCE = new IgnoreBaseModel();

    public IgnoreBaseModel() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // An argument that is not a BaseModel fails the cast, and a null one fails the null check;
        // both throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((BaseModel) o, "it");
        return kotlin.Unit.INSTANCE;
    }
}
