package com.ralrevel.common_eval_sdk.http;

/**
 * Divider setup callback that applies the drawable resource captured at construction.
 */
public final class DividerConfigurer extends com.ralrevel.common_eval_sdk.pd.j implements com.ralrevel.common_eval_sdk.od.l {
    public final int $drawable;

    public DividerConfigurer(int content) {
        super(1);
        this.$drawable = content;
    }

    @Override
    public final Object invoke(Object o) {
        com.drake.brv.DefaultDecoration divider = (com.drake.brv.DefaultDecoration) o;
        com.ralrevel.common_eval_sdk.e3.c.n(divider, "$this$divider");
        divider.setDivider(com.ralrevel.common_eval_sdk.b0.m.n(this.$drawable), false);
        // Both flags are set to true on every divider this configures.
        divider.startVisible = true;
        divider.endVisible = true;
        return com.ralrevel.common_eval_sdk.ed.k.a;
    }
}
