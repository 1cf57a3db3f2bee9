/*
 * Configures a BRV divider decoration; it is the lambda that RecyclerViewUtils.addDivider hands to
 * the divider call.
 */
package com.ralrevel.common_eval_sdk.http;

public final class DividerConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Divider size in dp, converted to pixels each time the lambda is invoked.
     */
    public final int $drawable;

    public DividerConfigurer(int content) {
        super(1);
        this.$drawable = content;
    }

    @Override
    public final Object invoke(Object o) {
        com.drake.brv.DefaultDecoration divider = (com.drake.brv.DefaultDecoration) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(divider, "$this$divider");
        // The conversion uses the current display, so a value of 1 becomes whatever dpToPx(1)
        // yields on that device; the second argument is always false.
        divider.setDivider(com.ralrevel.common_eval_sdk.util.FragmentUtils.dpToPx(this.$drawable), false);
        divider.startVisible = true;
        divider.endVisible = true;
        return kotlin.Unit.INSTANCE;
    }
}
