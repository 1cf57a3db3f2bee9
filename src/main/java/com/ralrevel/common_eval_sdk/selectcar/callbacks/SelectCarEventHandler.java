/*
 * Serves several unrelated screens through one class, and the interface method that is called
 * decides what the target must be. The events are series taps in the car picker, pull-to-refresh
 * in the after-loan fragment, upload failures, a main-screen refresh flag and a permission
 * request. Each method casts target to a different type. An instance must therefore be registered
 * only for the event that matches its target, or the cast fails at run time.
 */
package com.ralrevel.common_eval_sdk.selectcar.callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privetor.retrofit.interfaces.Failure;
import com.ralrevel.common_eval_sdk.views.ViewBindings;
import com.ralrevel.common_eval_sdk.carselect.BrandAdapter;
import com.ralrevel.common_eval_sdk.carselect.CarItem;
import com.ralrevel.common_eval_sdk.carselect.SeriesAdapter;
import com.ralrevel.common_eval_sdk.component.select_car.SelectCarActivity;
import androidx.lifecycle.Observer;
import com.ralrevel.common_eval_sdk.requester.PermissionRequester;
import com.ralrevel.common_eval_sdk.packages.auction.AuctionAfterLoanFragment;
import com.ralrevel.common_eval_sdk.packages.upload.uploader.Uploader;
import com.ralrevel.common_eval_sdk.permission.PermissionTask;
import com.ralrevel.common_eval_sdk.messaging.MessageCheckCoroutine;
import com.ralrevel.ht_auction.HTAuction;
import com.ralrevel.ht_auction.module.MainActivity;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class SelectCarEventHandler implements com.chad.library.adapter.base.listener.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, Failure, Observer, PermissionTask {
    public final Object target;

    public SelectCarEventHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SelectCarActivity activity = (SelectCarActivity) this.target;
        ArrayList<CarItem> seriesList = activity.seriesList;
        Object item = seriesList.get(i);
        CarItem series = (CarItem) item;
        // Rows for which isLetter is true are skipped; only real series rows act on a tap.
        if (!series.isLetter()) {
            // In mode 2 a tap only marks the series as selected, and the model list later reads
            // that selection. In other modes the picker finishes at once with the selected brand,
            // this series and no model.
            if (activity.getMode() == 2) {
                SeriesAdapter seriesAdapter = activity.seriesAdapter;
                seriesAdapter.selectedItem = series;
                seriesAdapter.notifyDataSetChanged();
            } else {
                BrandAdapter brandAdapter = activity.brandAdapter;
                activity.setResultAndFinish(brandAdapter.selectedItem, series, null);
            }
        }
    }

    @Override
    public final void onRefresh() {
        AuctionAfterLoanFragment.onRefresh((AuctionAfterLoanFragment) this.target);
    }

    @Override
    public final void onFailure(int i, String str, Throwable throwable) {
        // The code, message and throwable are passed on unchanged to the upload failure handler.
        Uploader.handleFailure((Function2) this.target, i, str, throwable);
    }

    @Override
    public final void onChanged(Object obj) {
        MainActivity activity = (MainActivity) this.target;
        Boolean value = (Boolean) obj;
        // Only true acts. It launches the message check and then posts false to refreshEvent,
        // which resets the flag, and false does nothing here.
        if (value) {
            ViewBindings.launch(activity, new MessageCheckCoroutine(activity, null));
            HTAuction.Companion.getInstance().refreshEvent.postValue(Boolean.FALSE);
        }
    }

    @Override
    public final void execute() {
        ((PermissionRequester) this.target).requestPermission();
    }
}
