/*
 * Handles three unrelated callbacks, and the interface method used decides what target and payload
 * hold. onSuccess parses the series response for a chosen brand, rebuilds the car picker's series
 * list, marks the brand as selected, refreshes both adapters and opens the series drawer. perform
 * passes a photo to a picture holder. onFailure reports a failed recognition, with a fixed
 * message, against the driving-license info held in payload. Each method casts both fields
 * differently, so an instance built for one use must not be registered for another.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.retrofit.interfaces.Failure;
import com.privetor.retrofit.interfaces.Success;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.carselect.BrandAdapter;
import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;
import com.ralrevel.common_eval_sdk.model.BaseModel;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.packages.take_pic.TakePicAdapter;
import com.ralrevel.common_eval_sdk.packages.vinscan.utils.VinDrivingLicenseHelp;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.weight.LooseGravityLimitDrawerLayout;

import java.util.ArrayList;

import org.json.JSONArray;

// Shared callback: what target and payload hold depends on the interface it is used through.
public final class SeriesResponseCallback implements Success, PermissionAction, Failure {
    public final Object target;
    public final Object payload;

    public SeriesResponseCallback(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onSuccess(String response) {
        SelectCarActivity activity = (SelectCarActivity) target;
        CarItem selectedBrand = (CarItem) payload;
        BaseModel model = new BaseModel(response);
        // An unsuccessful response leaves the list, the brand selection and the drawer as they
        // were.
        if (model.isSuccess(activity)) {
            JSONArray series = FragmentUtils.toJSONArray(model.getData());
            ArrayList<CarItem> seriesList = activity.seriesList;
            // The list is cleared first because both parse functions only append; without this,
            // series from an earlier brand would remain.
            seriesList.clear();
            int seriesType = activity.getCarType();
            // passenger cars (carType 1): series grouped under keys; light commercial: a flat list
            CommonUtils.forEachObject(series, seriesType == 1 ? new SeriesListParseFunction(activity) : new SeriesItemParseFunction(activity));
            BrandAdapter brandAdapter = activity.brandAdapter;
            // The brand is marked only after the new series are in place, and then both adapters
            // are refreshed before the drawer opens.
            brandAdapter.selectedItem = selectedBrand;
            brandAdapter.notifyDataSetChanged();
            RecyclerView.Adapter seriesAdapter = activity.seriesAdapter;
            seriesAdapter.notifyDataSetChanged();
            ((LooseGravityLimitDrawerLayout) activity.findViewById(R.id.drawer))
                    .openDrawer((FrameLayout) activity.findViewById(R.id.fl_series));
        }
    }

    @Override
    public final void perform() {
        ((TakePicAdapter.PicHolder) target).handlePhoto((PhotoBean) payload);
    }

    @Override
    public final void onFailure(int i, String str, Throwable throwable) {
        ((VinDrivingLicenseHelp.IViewCallback) target).failure((VinDrivingLicenseHelp.DrivingLicenseInfo) payload, "智能识别失败，请重试");
    }
}
