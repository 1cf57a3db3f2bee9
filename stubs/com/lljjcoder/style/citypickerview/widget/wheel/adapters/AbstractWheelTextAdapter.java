// Stand-in for citypicker's text wheel adapter (com.lljjcoder, not served here), written from the
// project's callers: each item is the layout itemLayoutRes (a plain TextView when 0) with its text put
// into the view itemTextViewId (the item view itself when 0).
package com.lljjcoder.style.citypickerview.widget.wheel.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected final Context context;
    public int itemLayoutRes;
    public int itemTextViewId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // The real adapter returns null for an index outside its items. This one builds a view for
        // any index and sets whatever text getItemText gives.
        View view = convertView;
        if (view == null) {
            if (itemLayoutRes != 0) {
                view = LayoutInflater.from(context).inflate(itemLayoutRes, parent, false);
            } else {
                TextView text = new TextView(context);
                text.setGravity(Gravity.CENTER);
                text.setPadding(0, 12, 0, 12);
                text.setTextSize(16);
                view = text;
            }
        }
        View target = itemTextViewId != 0 ? view.findViewById(itemTextViewId) : view;
        if (target instanceof TextView) ((TextView) target).setText(getItemText(index));
        return view;
    }
}
