/*
 * Finishes the car picker when a model row is tapped. It returns the brand and series already
 * selected in their adapters, together with the tapped model.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;

import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.carselect.BrandAdapter;
import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.carselect.CarSelectPayload;
import com.ralrevel.common_eval_sdk.carselect.SeriesAdapter;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;

public final class SelectCarModelClickListener implements AdapterView.OnItemClickListener {
    public final SelectCarActivity activity;

    public SelectCarModelClickListener(SelectCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        SelectCarActivity activity = this.activity;
        // The item is read from the lv_model list's adapter, not from the adapterView argument. A
        // missing adapter, or an item that is not a CarSelectPayload, makes the tap do nothing.
        Adapter adapter = ((ListView) activity.findViewById(R.id.lv_model)).getAdapter();
        Object item;
        if (adapter == null) {
            item = null;
        } else {
            item = adapter.getItem(i);
        }
        CarSelectPayload model;
        if (item instanceof CarSelectPayload) {
            model = (CarSelectPayload) item;
        } else {
            model = null;
        }
        if (model != null) {
            SeriesAdapter seriesAdapter = activity.seriesAdapter;
            // The series is whatever the series adapter last marked as selected; a series tap in
            // mode 2 sets it.
            CarItem series = seriesAdapter.selectedItem;
            BrandAdapter brandAdapter = activity.brandAdapter;
            activity.setResultAndFinish(brandAdapter.selectedItem, series, model);
        }
    }
}
