/*
 * Fetches the photo shooting plan for a stored order and offers a retry prompt.
 * requestShootingPlan reads the order from OrderDb, builds query parameters from its car type and
 * series, and sends a GET request. The request's success and failure listeners receive the loading
 * dialog, context, callback and order id. confirmShootingPlan shows a message, and when the
 * context is an activity it lets the user confirm to run the request again.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.app.Activity;
import android.content.Context;

import com.ralrevel.common_eval_sdk.ui2.LoadingDialog;
import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.model.take_pic.PicCategory;
import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShootingPlans {
    public static final void requestShootingPlan(Context context, LoadingDialog loadingDialog, String orderId, Function1<? super ArrayList<ArrayList<PicCategory>>, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(callback, "callback");

        OrderBean info = OrderDb.selectOne(orderId);
        // An order missing from OrderDb ends the call silently: no request is sent and the
        // callback is never invoked.
        if (info == null) return;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("carType", String.valueOf(info.getCar_type()));
        // cvModelType is sent only when car_type is 2; other types send just carType and seriesId.
        if (info.getCar_type() == 2)
            params.put("cvModelType", String.valueOf(info.getBus_cartype_id()));
        Object series_id = info.getSeries_id();
        // A null series id is sent as an empty string, so seriesId is always present in the
        // parameters.
        if (series_id == null) series_id = "";
        params.put("seriesId", series_id.toString());
        ApiClient.RequestBuilder request = new ApiClient.RequestBuilder("api/app/v1/loan/getShootingPlan");
        request.addParams(params);
        request.successCallback = new CreateOrderSuccessListener(loadingDialog, context, callback, orderId, 0);
        request.failureCallback = new UploadFailureHandler(loadingDialog, context, orderId, callback);
        request.enqueueGet();
    }

    public static final void confirmShootingPlan(Context context, LoadingDialog loadingDialog, String orderId,
            Function1<? super ArrayList<ArrayList<PicCategory>>, Unit> callback, String message) {
        Activity activity;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // A non-activity context gets only a toast with the message and no retry. An activity gets
        // a confirm dialog whose action is RetryAction.
        if (activity == null) {
            CommonUtils.showToast(context, message);
        } else {
            CommonUtils.showConfirmDialog(activity, "提示", message, new RetryAction(context, loadingDialog, orderId, callback));
        }
    }

    /**
     * Confirm action that reruns requestShootingPlan with the context, loading dialog, order id
     * and callback captured at construction.
     */
    static final class RetryAction extends Lambda implements Function0 {
        private final Context context;
        private final LoadingDialog loadingDialog;
        private final String orderId;
        private final Function1<? super ArrayList<ArrayList<PicCategory>>, Unit> callback;

        @Override
        public final Object invoke() {
            ShootingPlans.requestShootingPlan(context, loadingDialog, orderId, callback);
            return Unit.INSTANCE;
        }

        public RetryAction(Context context, LoadingDialog loadingDialog, String orderId,
                Function1<? super ArrayList<ArrayList<PicCategory>>, Unit> callback) {
            super(0);
            this.context = context;
            this.loadingDialog = loadingDialog;
            this.orderId = orderId;
            this.callback = callback;
        }
    }
}
