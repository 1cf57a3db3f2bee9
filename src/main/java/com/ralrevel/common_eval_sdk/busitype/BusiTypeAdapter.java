/*
 * Feeds the category grid one cell per BusiTypeBean and draws the cell at selectedIndex in its
 * selected state. Taps are not reported through the grid's own listener. Each cell forwards its
 * click to itemClickListener, so whatever is set there decides what a tap does.
 */
package com.ralrevel.common_eval_sdk.busitype;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.packages.auction.BusiTypeBean;

import java.util.List;

/**
 * Cells of the category grid; the selected one is drawn checked.
 */
public final class BusiTypeAdapter extends BaseAdapter {
    public final Context context;
    public final List<BusiTypeBean> items;
    /**
     * -1 means no cell is selected, because no position can equal it.
     */
    public int selectedIndex = -1;
    public AdapterView.OnItemClickListener itemClickListener;

    public BusiTypeAdapter(Context context, List<BusiTypeBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BusiTypeBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new cell only when there is no recycled view. A reused cell gets its text,
        // selected state and click listener set again below, so nothing carries over from its
        // previous position.
        if (convertView == null) convertView = LayoutInflater.from(context).inflate(R.layout.common_eval_sdk_item_busi_type, parent, false);
        TextView text = convertView.findViewById(R.id.tv_name);
        text.setText(items.get(position).getName());
        text.setSelected(position == selectedIndex);
        convertView.setOnClickListener(v -> {
            // The position is passed as both position and id, which matches getItemId. parent is
            // cast to AdapterView, so the adapter must be attached to one.
            if (itemClickListener != null) itemClickListener.onItemClick((AdapterView<?>) parent, v, position, position);
        });
        return convertView;
    }
}
