/*
 * A subtype of CommonQuickAdapter with the same constructor, so both names share one
 * implementation.
 */
package com.ralrevel.common_eval_sdk.adapter;

import java.util.List;

/** The one-layout list adapter (see CommonQuickAdapter) under the name the city list uses. */
public abstract class CommonAdapter extends CommonQuickAdapter {
    public CommonAdapter(int layoutResId, List<Object> data) {
        super(layoutResId, data);
    }
}
