/*
 * Result callback for a picture pick aimed at pictureUrls. On success it swaps the trailing empty
 * slot for the picked non-empty URLs, adds an empty slot back while the list holds fewer than five
 * entries, and redraws the picture RecyclerView. Start and error do nothing, so a failure leaves
 * the list as it was.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryStore;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class PicListLoadCallback implements ResultCallback {
    public final OrderDetailActivity this_setupViews;

    public PicListLoadCallback(OrderDetailActivity orderDetailActivity) {
        this.this_setupViews = orderDetailActivity;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onSuccess(Object obj) {
        HistoryStore historyStore = (HistoryStore) obj;
        // Nothing changes on an empty result, so the add slot stays in place.
        if (!historyStore.items.isEmpty()) {
            // Removes the add slot; the list must not be empty, because Kotlin's removeLast throws
            // on an empty list.
            CollectionsKt.removeLast(this.this_setupViews.pictureUrls);
            Iterable items = historyStore.items;
            ArrayList arrayList = new ArrayList<>();
            for (Object next : items) {
                if (!TextUtils.isEmpty((String) next)) {
                    arrayList.add(next);
                }
            }
            OrderDetailActivity orderDetailActivity = this.this_setupViews;
            for (String add : (ArrayList<String>) arrayList) {
                orderDetailActivity.pictureUrls.add(add);
            }
            // Example: [a, ""] with picks [b, "", c] becomes [a, b, c] once the empty pick is
            // filtered out, then gets a trailing "" because 3 is below 5.
            if (this.this_setupViews.pictureUrls.size() < 5) {
                this.this_setupViews.pictureUrls.add("");
            }
            RecyclerView.Adapter adapter = this.this_setupViews.getBinding().rvPic.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
