package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.city.CityItem;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * List taps of the car and city pickers: type 1 is a row of SelectCityActivity's city list, type 0
 * a tap inside SelectCarActivity's hot brand grid. The target must be the matching activity.
 */
public final class CallbackDispatcher implements OnItemChildClickListener, OnItemClickListener {
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectCityActivity activity = (SelectCityActivity) this.target;
        ArrayList<CityItem> list = activity.cityList;
        // Letter rows carry no city json and are not selectable.
        JSONObject data = list.get(i).json;
        if (data != null) {
            activity.onCitySelected(data);
        }
    }

    /** Only taps on layoutCar count; the position indexes hotList. */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectCarActivity activity = (SelectCarActivity) this.target;
        if (view.getId() == R.id.layoutCar) {
            CarItem item = activity.hotList.get(i);
            activity.onHotCarSelected(item);
        }
    }
}
