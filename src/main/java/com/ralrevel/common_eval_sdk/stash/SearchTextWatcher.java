package com.ralrevel.common_eval_sdk.stash;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ralrevel.ht_auction.module.stash.StashListActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 搜索文本监听器
 * 用于监听搜索框文本变化，控制清除按钮的显示和隐藏
 */
public final class SearchTextWatcher implements TextWatcher {
    // 库存列表Activity
    public final StashListActivity activity;

    public SearchTextWatcher(StashListActivity StashListActivity) {
        this.activity = StashListActivity;
    }

    /**
     * 文本变化前的回调
     * @param charSequence 变化前的文本
     * @param i 变化开始位置
     * @param i2 变化字符数
     * @param i3 替换字符数
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * 文本变化时的回调
     * @param charSequence 变化后的文本
     * @param i 变化开始位置
     * @param i2 变化前字符数
     * @param i3 变化后字符数
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    /**
     * 文本变化后的回调
     * @param editable Editable对象，包含变化后的文本
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        // 根据文本长度控制清除按钮的显示和隐藏
        View View = this.activity.getBinding().searchBar.ivDel;
        Intrinsics.checkNotNullExpressionValue(View, "binding.searchBar.ivDel");
        // The clear button is VISIBLE when the text is not empty and GONE when it is empty. A null
        // Editable turns into the string "null", which counts as not empty.
        View.setVisibility((String.valueOf(editable).length() > 0 ? 1 : 0) != 0 ? 0 : 8);
    }
}
