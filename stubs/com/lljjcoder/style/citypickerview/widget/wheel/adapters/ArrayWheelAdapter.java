// Stand-in for citypicker's ArrayWheelAdapter (com.lljjcoder, not served here), written from the
// project's callers: a text wheel adapter over a list, each item shown by its toString().
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;

import java.util.List;

public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {
    private final List<T> items;

    public ArrayWheelAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
        return index >= 0 && index < items.size() ? String.valueOf(items.get(index)) : null;
    }
}
