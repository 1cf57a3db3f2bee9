/*
 * Routes list taps, request failures and location results to the object given at construction, and
 * the type number decides how that object is cast. For onItemClick, type 1 means the city picker
 * and any other value means the net list screen. For onFailure, type 2 means a one-argument
 * function and any other value means a two-argument function handled by BaseInfoHelper. For
 * onLocationResult, type 5 means the reject screen and any other value means the photo screen.
 * onItemChildClick ignores type and always casts to the car picker, so a mismatched type and
 * target fails with a cast error at run time.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import android.view.View;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.baidulocation.LocationCallBack;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.city.CityItem;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.list.SDKNetListActivity;
import com.ralrevel.common_eval_sdk.packages.reject.RejectActivity;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicActivity;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;

// Shared callback: type selects which target it forwards to.
public final class CallbackDispatcher implements OnItemChildClickListener, OnItemClickListener, Failure, LocationCallBack {
    /**
     * Each event method reads this value on its own, and any value without a case falls into that
     * method's default branch.
     */
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.type) {
            case 1:
                {
                    SelectCityActivity activity = (SelectCityActivity) this.target;
                    ArrayList<CityItem> list = activity.cityList;
                    // Rows with no JSON payload do nothing. Position i indexes cityList, so that
                    // list must match what the adapter shows.
                    if (list.get(i).json != null) {
                        JSONObject data = list.get(i).json;
                        Intrinsics.checkNotNull(data);
                        activity.onCitySelected(data);
                    }
                    return;
                }
            default:
                SDKNetListActivity.onListItemClick((SDKNetListActivity) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override
    public final void onFailure(int i, String str, Throwable throwable) {
        switch (this.type) {
            case 2:
                {
                    Function1 fail = (Function1) this.target;
                    // Only the message is passed on; the code and the throwable are dropped.
                    fail.invoke(str);
                    return;
                }
            default:
                // The default branch passes the code, message and throwable on unchanged.
                BaseInfoHelper.handleFailure((Function2) this.target, i, str, throwable);
                return;
        }
    }

    @Override
    public final void onLocationResult(LocationCallBack.Address address, double d, double d2) {
        switch (this.type) {
            case 5:
                RejectActivity.onLocationResult((RejectActivity) this.target, address, d, d2);
                return;
            default:
                TakePicActivity.onLocationResult((TakePicActivity) this.target, address, d, d2);
                return;
        }
    }

    /**
     * Only taps on layoutCar count; the position indexes hotList, so it must match that
     * list.
     */
    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectCarActivity activity = (SelectCarActivity) this.target;
        if (view.getId() == R.id.layoutCar) {
            ArrayList<CarItem> hotList = activity.hotList;
            Object item = hotList.get(i);
            activity.onHotCarSelected((CarItem) item);
        }
    }
}
