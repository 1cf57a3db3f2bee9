/*
 * Takes a URL and an index, swaps the URL into the activity's proofUrls at that index, and fires
 * onAllUploaded once the number of http-prefixed entries equals the size of the urls list given at
 * construction.
 */
package com.ralrevel.common_eval_sdk.orderdetail;

import com.ralrevel.ht_auction.module.order.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

public final class UrlReplaceAction
        extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function2 {
    public final OrderDetailActivity activity;
    public final List<String> urls;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onAllUploaded;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String url = (String) p1;
        int index = ((Number) p2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        // Removing and then adding at the same index keeps the list's size and order. The index
        // must be in range, or the list throws.
        this.activity.proofUrls.remove(index);
        this.activity.proofUrls.add(index, url);
        ArrayList<String> proofUrls = this.activity.proofUrls;
        ArrayList<String> uploaded = new ArrayList<>();

        for (String element : proofUrls) {
            if (kotlin.text.StringsKt.startsWith(element, "http", false)) {
                uploaded.add(element);
            }
        }
        // For example, with three urls, the callback fires on the replacement that makes the third
        // entry start with http. Entries that already began with http count too, and the prefix
        // match is case-sensitive.
        if (uploaded.size() == this.urls.size()) {
            this.onAllUploaded.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }

    public UrlReplaceAction(OrderDetailActivity activity, List<String> urls, kotlin.jvm.functions.Function0<kotlin.Unit> onAllUploaded) {
        super(2);
        this.activity = activity;
        this.urls = urls;
        this.onAllUploaded = onAllUploaded;
    }
}
