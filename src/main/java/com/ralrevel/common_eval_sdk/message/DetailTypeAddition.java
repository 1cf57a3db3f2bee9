package com.ralrevel.common_eval_sdk.message;

import com.huitong.yunhuipai.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Item layout of a message record, whatever the record and its position.
 */
public final class DetailTypeAddition extends Lambda implements Function2 {
    public DetailTypeAddition() {
        super(2);
    }

    @Override
    public final Object invoke(Object model, Object position) {
        return R.layout.item_message_detail;
    }
}
