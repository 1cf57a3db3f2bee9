/*
 * Receives a location fix for the city-picker header, and also receives the success result of a
 * network request. onLocationResult always reads the fields in the kind-0 layout: a header view
 * reference, the activity, and a JSON reference that it fills for later clicks. onSuccess sends
 * the result string on by kind, either to the auction-id step or to the order-upload step. Checked
 * exceptions raised while handling a location are rethrown unchanged, without being declared.
 */
package com.ralrevel.common_eval_sdk.listener;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privetor.retrofit.interfaces.Success;
import com.ralrevel.baidulocation.LocationCallBack;
import com.huitong.yunhuipai.R;
import com.ralrevel.common_eval_sdk.city.CityItem;
import com.ralrevel.common_eval_sdk.city.CityLocator;
import com.ralrevel.common_eval_sdk.component.select_city.SelectCityActivity;
import kotlin.jvm.internal.Ref;
import com.ralrevel.common_eval_sdk.packages.auction.BaseInfoHelper;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.UploadItem;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * 定位结果回调与请求成功回调，成功回调按 kind 分发到对应处理
 */
public final class LocationResultListener implements LocationCallBack, Success {

    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * The generic form is used for request callbacks. The meaning of target, argument and extra
     * comes from which onSuccess branch the kind selects.
     */
    public LocationResultListener(Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * This constructor fixes kind to 0 and stores locationJson as argument and the activity as
     * extra, which is not the order of the parameters. A listener built this way still sends
     * onSuccess to the upload branch, because that branch is the default.
     */
    public LocationResultListener(Ref.ObjectRef headerView, SelectCityActivity activity, Ref.ObjectRef locationJson) {
        this.kind = 0;
        this.target = headerView;
        this.extra = activity;
        this.argument = locationJson;
    }

    @Override
    public final void onLocationResult(LocationCallBack.Address address, double longitude, double latitude) {
        // Any Throwable in the cast, the view lookups or the JSON building goes through
        // rethrowUnchecked, so the caller receives the original exception and not a wrapper.
        try {
            Ref.ObjectRef target = (Ref.ObjectRef)this.target;
            SelectCityActivity self = (SelectCityActivity)this.extra;
            Ref.ObjectRef locationJson = (Ref.ObjectRef)this.argument;
            int DEFAULT_INDEX = SelectCityActivity.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(target, "$headerView");
            Intrinsics.checkNotNullParameter(self, "this$0");
            Intrinsics.checkNotNullParameter(locationJson, "$locationJson");
            // A non-null address shows the location title and layout, then matches the city name
            // against CityLocator.
            if (address != null) {
                TextView viewLocationTitle = (TextView)((View)target.element).findViewById(R.id.viewLocationTitle);
                Intrinsics.checkNotNullExpressionValue(viewLocationTitle, "headerView.viewLocationTitle");
                CommonUtils.setVisible(viewLocationTitle, true);
                FrameLayout viewLocationLayout = (FrameLayout)((View)target.element).findViewById(R.id.viewLocationLayout);
                Intrinsics.checkNotNullExpressionValue(viewLocationLayout, "headerView.viewLocationLayout");
                CommonUtils.setVisible(viewLocationLayout, true);
                String city = address.getCity();
                Intrinsics.checkNotNullExpressionValue(city, "address.city");
                CityItem cityItem = CityLocator.findCity(self, city);
                // When no known city matches, the header shows the not-located text, and the
                // stored JSON holds only city_name. A match stores that city's own JSON and shows
                // its name.
                if (cityItem == null) {
                    ((TextView)((View)target.element).findViewById(R.id.textLocation)).setText("未定位");
                    locationJson.element = new JSONObject().put("city_name", address.getCity());
                } else {
                    ((TextView)((View)target.element).findViewById(R.id.textLocation)).setText(cityItem.cityName);
                    locationJson.element = cityItem.json;
                }
            } else {
                // With no address at all, both location views are hidden and locationJson is left
                // unchanged.
                TextView viewLocationTitle = (TextView)((View)target.element).findViewById(R.id.viewLocationTitle);
                Intrinsics.checkNotNullExpressionValue(viewLocationTitle, "headerView.viewLocationTitle");
                CommonUtils.setVisible(viewLocationTitle, false);
                FrameLayout viewLocationLayout = (FrameLayout)((View)target.element).findViewById(R.id.viewLocationLayout);
                Intrinsics.checkNotNullExpressionValue(viewLocationLayout, "headerView.viewLocationLayout");
                CommonUtils.setVisible(viewLocationLayout, false);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onSuccess(String result) {
        // Only kind 1 goes to obtainAuctionId. Every other kind, 0 included, casts its fields for
        // the order-upload result handler.
        switch (kind) {
            case 1:
                BaseInfoHelper.obtainAuctionId((Activity)this.target, (String)this.argument, (Ref.BooleanRef)this.extra, result);

                break;
            default:
                Uploader.OrderUpload.handleSubmitOrderResult((Uploader)this.target, (UploadItem)this.argument, (Uploader.OrderUpload)this.extra, result);
        }
    }

    // 不声明受检异常，原样抛出（如 JSONObject.put 的 JSONException）
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is unchecked because of
        // erasure. The original throwable therefore escapes as it is, and the declared return type
        // lets callers write throw.
        throw (T) thrown;
    }
}
