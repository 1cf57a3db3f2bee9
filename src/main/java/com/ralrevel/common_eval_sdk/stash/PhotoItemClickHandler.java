/*
 * Handles clicks on photo rows of the stash detail screen. When the detail's editor value is 0, or
 * the photo path starts with "http", the single clicked path opens in ImagePreviewActivity.
 * Otherwise camera and external-storage read permissions are requested through Permission2.
 * PhotoClickAction then runs with the clicked holder, the shared photo list, the detail info and
 * the adapter.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.privetor.customcamera.CarPhotoInfo;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.permission.Permission2;
import kotlin.text.StringsKt;
import com.ralrevel.ht_auction.module.preview.ImagePreviewActivity;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoItemClickHandler extends Lambda implements Function2 {
    /**
     * State captured when PhotoListSetup builds the handler. photos is the same list reference
     * that is handed on to PhotoClickAction.
     */
    public final StashDetailInfo info;
    public final StashDetailActivity activity;
    public final ArrayList<CarPhotoInfo> photos;
    public final BindingAdapter adapter;

    public PhotoItemClickHandler(StashDetailInfo info, StashDetailActivity activity, ArrayList<CarPhotoInfo> photos, BindingAdapter adapter) {
        super(2);
        this.info = info;
        this.activity = activity;
        this.photos = photos;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object holder, Object photo) {
        this.invoke((BindingAdapter.BindingViewHolder) holder, (CarPhotoInfo) photo);
        return Unit.INSTANCE;
    }

    public void invoke(BindingAdapter.BindingViewHolder $this$onItemClick, CarPhotoInfo it) {
        Intrinsics.checkNotNullParameter($this$onItemClick, "$this$onItemClick");
        Intrinsics.checkNotNullParameter(it, "it");
        // Editor value 0 sends every click to preview, whatever the path.
        if (this.info.getEditor() == 0) {
            ImagePreviewActivity.start(this.activity, CollectionsKt.listOf(new String[]{it.getPath()}));
        } else {
            String path = it.getPath();
            Intrinsics.checkNotNullExpressionValue(path, "it.path");
            // The prefix test has ignoreCase false, so "https…" matches but "HTTP…" does not. A
            // path that does not match, such as a local file path, goes to the permission request.
            if (StringsKt.startsWith(path, "http", false)) {
                ImagePreviewActivity.start(this.activity, CollectionsKt.listOf(new String[]{it.getPath()}));
            } else {
                String[] permissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE"};
                (new Permission2.Builder(this.activity, permissions)).requestWith(new PhotoClickAction(this.activity, $this$onItemClick, this.photos, this.info, this.adapter));
            }
        }

    }
}
