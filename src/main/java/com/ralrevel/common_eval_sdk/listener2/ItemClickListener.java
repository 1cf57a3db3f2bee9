/*
 * Callback that receives the adapter, the view and the item position for an item click.
 */
package com.ralrevel.common_eval_sdk.listener2;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;


public interface ItemClickListener{
    void onItemClick(BaseQuickAdapter<?,?> adapter, View view, int position);
}
