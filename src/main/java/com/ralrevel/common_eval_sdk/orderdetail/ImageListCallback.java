/*
 * Merges picked images into the activity's picture list and then refreshes the picture grid. Start
 * and error events are ignored. The list ends with an empty entry that acts as the add slot, and
 * that slot is restored only while fewer than five entries remain.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;

public final class ImageListCallback
        implements com.ralrevel.common_eval_sdk.callback.ResultCallback {
    public final OrderDetailActivity activity;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onSuccess(Object result) {
        com.ralrevel.common_eval_sdk.history.HistoryRecord data = (com.ralrevel.common_eval_sdk.history.HistoryRecord) result;
        // An empty result leaves both the list and the grid untouched.
        if (!data.items.isEmpty()) {
            // Drops the trailing add slot first so the new pictures land before it. For example,
            // [a, ""] with picks b and c becomes [a, b, c] and then [a, b, c, ""].
            kotlin.collections.CollectionsKt.removeLast(activity.pictureUrls);
            Iterable paths = data.items;
            ArrayList<String> selected = new ArrayList<>();

            for (Object element : paths) {
                if (!TextUtils.isEmpty((String) element)) {
                    selected.add((String) element);
                }
            }
            for (String url : selected) {
                activity.pictureUrls.add(url);
            }
            // At five or more entries no add slot is put back, so the grid offers no further add
            // cell.
            if (activity.pictureUrls.size() < 5) {
                activity.pictureUrls.add("");
            }
            RecyclerView.Adapter adapter = activity.getBinding().rvPic.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onError(Exception e) {
    }

    public ImageListCallback(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
