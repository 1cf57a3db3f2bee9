package com.ralrevel.common_eval_sdk.http;

import com.ralrevel.ht_auction.data.BaseModel;

/**
 * No-op callback that takes a BaseModel and ignores it; a single shared INSTANCE is used.
 */
public final class IgnoreBaseModel extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public static final IgnoreBaseModel INSTANCE = new IgnoreBaseModel();

    public IgnoreBaseModel() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        com.ralrevel.common_eval_sdk.e3.c.n((BaseModel) o, "it");
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }
}
