/*
 * Divider setup lambda for a BindingAdapter list: it receives the decoration builder, sets an 8 dp
 * gap converted to pixels, sets its orientation, then returns Unit.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.drake.brv.DefaultDecoration;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 分割线设置类
 * 用于设置RecyclerView的分割线样式
 */
public final class DividerSetup extends Lambda implements Function1 {
    // 单例实例
    public static final DividerSetup INSTANCE = new DividerSetup();

    /**
     * The class holds no state, so the single shared INSTANCE is enough; arity 1 matches the one
     * builder argument.
     */
    public DividerSetup() {
        super(1);
    }

    /**
     * 设置分割线参数
     * @param obj 分割线构建器
     * @return 执行结果
     */
    @Override
    public final Object invoke(Object obj) {
        DefaultDecoration dividerBuilder = (DefaultDecoration) obj;
        Intrinsics.checkNotNullParameter(dividerBuilder, "$this$divider");
        // 设置间距：8dp 转换后的像素值
        dividerBuilder.setDivider(CommonUtils.getDpToPx(8), false);
        dividerBuilder.orientation = 3;
        return Unit.INSTANCE;
    }
}
