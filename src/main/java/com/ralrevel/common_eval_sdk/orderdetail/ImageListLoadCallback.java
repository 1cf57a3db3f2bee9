/*
 * Result callback for an image pick aimed at the proof list. On success it replaces the trailing
 * empty slot with the picked URLs, adds an empty slot back while the list is below maxCount, and
 * redraws the proof RecyclerView. Start and error do nothing, so a failed pick leaves proofUrls
 * unchanged.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.history.HistoryRecord;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class ImageListLoadCallback implements com.ralrevel.common_eval_sdk.callback.ResultCallback {
    public final OrderDetailActivity activity;
    public final int maxCount;

    public ImageListLoadCallback(OrderDetailActivity orderDetailActivity, int i) {
        this.activity = orderDetailActivity;
        this.maxCount = i;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onError(Exception exc) {
    }

    @Override
    public final void onSuccess(Object obj) {
        HistoryRecord historyRecord = (HistoryRecord) obj;
        // An empty result skips everything, so the add slot stays in place when nothing is picked.
        if (!historyRecord.items.isEmpty()) {
            // Drops the last entry, which is expected to be the empty add slot; Kotlin's
            // removeLast throws on an empty list, so proofUrls must hold at least that slot.
            CollectionsKt.removeLast(this.activity.proofUrls);
            Iterable items = historyRecord.items;
            ArrayList arrayList = new ArrayList<>();
            for (Object next : items) {
                if (!TextUtils.isEmpty((String) next)) {
                    arrayList.add(next);
                }
            }
            OrderDetailActivity orderDetailActivity = this.activity;
            for (String add : (ArrayList<String>) arrayList) {
                orderDetailActivity.proofUrls.add(add);
            }
            // With maxCount 3, [a, ""] becomes [a], then [a, b, c] after two picks; a size of 3 is
            // not below 3, so no slot is added and the grid shows no add cell.
            if (this.activity.proofUrls.size() < this.maxCount) {
                this.activity.proofUrls.add("");
            }
            // If rvProof has no adapter, the data changes but nothing is redrawn.
            RecyclerView.Adapter adapter = this.activity.getBinding().rvProof.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
