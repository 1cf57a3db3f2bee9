/*
 * Click handler that clears one photo's path to an empty string and then rebinds the whole list,
 * so the tile falls back to its empty-photo state.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.view.View;

import com.privetor.customcamera.CarPhotoInfo;
import com.drake.brv.BindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeletePhotoClick extends Lambda implements Function1 {
    public final CarPhotoInfo info;
    public final BindingAdapter adapter;

    public DeletePhotoClick(CarPhotoInfo carPhotoInfo, BindingAdapter bindingAdapter) {
        super(1);
        this.info = carPhotoInfo;
        this.adapter = bindingAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        // The clicked view is only null-checked; the photo that gets cleared comes from the
        // captured info, not from the view.
        Intrinsics.checkNotNullParameter((View) obj, "it");

        // 清空照片路径
        this.info.setPath("");
        // 通知适配器数据变化，更新UI显示
        this.adapter.notifyDataSetChanged();
        
        return Unit.INSTANCE;
    }
}
