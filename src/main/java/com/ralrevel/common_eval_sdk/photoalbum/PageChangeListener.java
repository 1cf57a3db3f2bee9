/*
 * Keeps the pager's shared state in step with the visible page: on each page selection it records
 * the index in SelectionState.currentIndex, mirrors that photo's checked flag on the check box and
 * shows a one-based counter.
 */
package com.ralrevel.common_eval_sdk.photoalbum;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import com.ralrevel.common_eval_sdk.photomodel.PhotoItem;

import java.util.List;

public final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final List items;
    public final AppCompatCheckBox checkBox;
    public final TextView countView;

    public PageChangeListener(List items, AppCompatCheckBox checkBox, TextView countView) {
        this.items = items;
        this.checkBox = checkBox;
        this.countView = countView;
    }

    @Override
    public void onPageSelected(int position) {
        SelectionState.currentIndex = position;
        PhotoItem picture = (PhotoItem) items.get(position);
        checkBox.setChecked(picture.checked);
        // For example, the third of ten photos shows 3/10.
        countView.setText((position + 1) + "/" + items.size());
    }
}
