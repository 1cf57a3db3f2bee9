/*
 * Layout resolver for CarPhotoInfo items that maps every item to the item_stash_media layout.
 */
package com.ralrevel.common_eval_sdk.stash;

import com.privetor.customcamera.CarPhotoInfo;
import com.huitong.yunhuipai.R;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 项目类型布局函数
 * 用于确定照片项目的布局资源ID
 */
public final class ItemTypeLayout extends Lambda implements Function2 {
    // 单例实例
    public static final ItemTypeLayout INSTANCE = new ItemTypeLayout();

    public ItemTypeLayout() {
        super(2);
    }

    /**
     * 返回照片项目的布局资源ID
     * @param obj 照片信息对象
     * @param obj2 项目位置
     * @return 布局资源ID
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CarPhotoInfo carPhotoInfo = (CarPhotoInfo) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(carPhotoInfo, "$this$addType");

        // The position argument is unboxed but not used, so all photo items share one layout
        // whatever their position.
        return R.layout.item_stash_media;
    }
}
