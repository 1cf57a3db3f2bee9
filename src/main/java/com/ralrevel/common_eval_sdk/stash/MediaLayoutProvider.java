/*
 * Layout lookup for PreviewItem rows: every PreviewItem, at any position, maps to
 * R.layout.item_stash_media.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.ralrevel.ht_auction.module.stash.data.PreviewItem;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaLayoutProvider extends Lambda implements Function2 {
    public static final MediaLayoutProvider INSTANCE = new MediaLayoutProvider();

    public MediaLayoutProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object $this$addType, Object position) {
        return this.invoke((PreviewItem) $this$addType, ((Number) position).intValue());
    }

    public final int invoke(PreviewItem $this$addType, int it) {
        Intrinsics.checkNotNullParameter($this$addType, "$this$addType");
        return R.layout.item_stash_media;
    }
}
