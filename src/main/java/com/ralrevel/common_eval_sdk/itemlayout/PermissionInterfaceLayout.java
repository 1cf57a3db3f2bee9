/*
 * Extending Lambda with arity 2 and implementing Function2 make this a two-argument Kotlin
 * function. invoke ignores both arguments and always returns R.layout.item_setting_permission, the
 * same id PermissionLayout returns.
 */
package com.ralrevel.common_eval_sdk.itemlayout;

import com.huitong.yunhuipai.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Item layout of a permission row registered as interface type on the permission screen, whatever the row and its position.
 */
public final class PermissionInterfaceLayout extends Lambda implements Function2 {
    public PermissionInterfaceLayout() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        return R.layout.item_setting_permission;
    }
}
