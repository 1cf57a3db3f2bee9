/*
 * Callback that receives the adapter, the view and the item position for a long press on an item.
 */
package com.ralrevel.common_eval_sdk.listener2;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;


public interface ItemLongClickListener {
    void onItemLongClick(BaseQuickAdapter<?,?> adapter, View view, int position);
}
