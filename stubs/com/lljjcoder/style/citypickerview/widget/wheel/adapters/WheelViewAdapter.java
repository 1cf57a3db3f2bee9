// Stand-in for citypicker's wheel adapter (com.lljjcoder, not served here), written from the project's
// callers: gives the wheel its item count and a view for each item.
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
