/*
 * Result callback that merges newly obtained photo entries into the activity's proofUrls. onStart
 * and onError do nothing. onSuccess acts only when the HashSet-free HistoryStore has items: it
 * drops the last proof entry, appends every non-empty item, adds a trailing blank slot while the
 * list is shorter than position, and refreshes the rvProof adapter.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.common_eval_sdk.callback.ResultCallback;
import com.ralrevel.common_eval_sdk.history.HistoryStore;
import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class PicUploadCallback implements ResultCallback {
    
    /**
     * Used as a size limit: a blank add slot is appended only while proofUrls holds fewer entries
     * than this.
     */
    public final int position;
    public final OrderDetailActivity activity;

    public PicUploadCallback(OrderDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
    @Override
    public final void onError(Exception e) {
    }
    @Override
    public final void onStart() {
    }
    @Override
    public final void onSuccess(Object obj) {
        HistoryStore itHistoryStore = (HistoryStore) obj;
        // An empty item list leaves proofUrls and the adapter untouched.
        if (!itHistoryStore.items.isEmpty()) {
            // The last entry is removed before new items go in, on the expectation that it is the
            // blank add slot. Kotlin's removeLast throws on an empty list.
            CollectionsKt.removeLast(activity.proofUrls);
            Iterable list = itHistoryStore.items;
            ArrayList destination = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object obj2 = it.next();
                // TextUtils.isEmpty drops null and "" items but keeps whitespace-only strings.
                if (!TextUtils.isEmpty((String) obj2)) {
                    destination.add(obj2);
                }
            }
            OrderDetailActivity orderDetailActivity = activity;
            Iterator it2 = destination.iterator();
            while (it2.hasNext()) {
                orderDetailActivity.proofUrls.add((String) it2.next());
            }
            // below the limit an empty add slot stays at the end
            if (activity.proofUrls.size() < position) {
                activity.proofUrls.add("");
            }
            OrderDetailActivity orderDetailActivity2 = activity;
            RecyclerView.Adapter adapter = orderDetailActivity2.getBinding().rvProof.getAdapter();
            // The RecyclerView may have no adapter yet, in which case the list changes stay
            // unrendered until the next bind.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
