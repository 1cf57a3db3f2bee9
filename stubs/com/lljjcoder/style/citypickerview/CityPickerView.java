// Stand-in for citypicker's CityPickerView (com.lljjcoder, not served here), written from the
// project's callers, which build its popup themselves: it keeps the city and district wheels in step
// with the chosen province and city, and reports the choice or the cancel to its listener.
package com.lljjcoder.style.citypickerview;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CustomCityData;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.widget.wheel.OnWheelChangedListener;
import com.lljjcoder.style.citypickerview.widget.wheel.WheelView;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.lljjcoder.style.citypickerview.widget.wheel.adapters.ArrayWheelAdapter;

import java.util.Collections;
import java.util.List;

public class CityPickerView implements OnWheelChangedListener {
    public final Context context;
    public CityConfig config;
    public OnCityItemClickListener listener;
    public View contentView;
    public WheelView provinceWheel;
    public WheelView cityWheel;
    public WheelView districtWheel;
    public RelativeLayout titleLayout;
    public TextView confirmButton;
    public TextView titleView;
    public TextView cancelButton;
    public PopupWindow popupWindow;
    public int level;

    public CityPickerView(Context context) {
        this.context = context;
    }

    /** Fills the city wheel from the current province, then the district wheel from its city. */
    public void refreshWheels() {
        fill(cityWheel, childrenOf(selected(config.provinceList, provinceWheel)), config.cyclicCity);
        refreshDistricts();
    }

    private void refreshDistricts() {
        fill(districtWheel, childrenOf(selected(childrenOf(selected(config.provinceList, provinceWheel)), cityWheel)), config.cyclicDistrict);
    }

    private void fill(WheelView wheel, List<CustomCityData> items, boolean cyclic) {
        ArrayWheelAdapter<CustomCityData> adapter = new ArrayWheelAdapter<>(context, items);
        if (provinceWheel.getViewAdapter() instanceof AbstractWheelTextAdapter) {
            AbstractWheelTextAdapter like = (AbstractWheelTextAdapter) provinceWheel.getViewAdapter();
            adapter.itemLayoutRes = like.itemLayoutRes;
            adapter.itemTextViewId = like.itemTextViewId;
        }
        wheel.setViewAdapter(adapter);
        wheel.setCyclic(cyclic);
    }

    private static CustomCityData selected(List<CustomCityData> items, WheelView wheel) {
        int index = wheel.getCurrentItem();
        return items != null && index >= 0 && index < items.size() ? items.get(index) : null;
    }

    private static List<CustomCityData> childrenOf(CustomCityData item) {
        return item == null ? Collections.emptyList() : item.children;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == provinceWheel && level > 1) refreshWheels();
        else if (wheel == cityWheel && level > 2) refreshDistricts();
    }

    /** Reports the chosen items (null for wheels the level hides) and closes the popup. */
    public void confirm() {
        CustomCityData province = selected(config.provinceList, provinceWheel);
        CustomCityData city = level > 1 ? selected(childrenOf(province), cityWheel) : null;
        CustomCityData district = level > 2 ? selected(childrenOf(city), districtWheel) : null;
        if (listener != null) listener.onSelected(province, city, district);
        hide();
    }

    public void cancel() {
        if (listener != null) listener.onCancel();
        hide();
    }

    public void hide() {
        if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
    }
}
