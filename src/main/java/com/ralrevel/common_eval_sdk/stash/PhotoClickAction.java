/*
 * Action whose perform() opens the camera screen at the clicked tile, with the whole photo list
 * attached. The launch goes through the activity's photoLauncher together with a new
 * EditResultHandler. That handler is built from the same list, stash info, activity and adapter,
 * and applies the edits when the camera returns.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.content.Intent;

import com.privetor.customcamera.activity.CameraActivity;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.permission.PermissionAction;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;
import com.ralrevel.ht_auction.utils.ActivityResultLauncherCompat;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 照片点击操作类
 * 当用户点击照片项目时执行的操作
 */
public final class PhotoClickAction implements PermissionAction {
    // 库存详情Activity
    public final StashDetailActivity activity;
    // RecyclerView绑定持有者
    public final BindingAdapter.BindingViewHolder holder;
    // 照片列表
    public final ArrayList photoList;
    // 库存详情数据
    public final StashDetailInfo info;
    // RecyclerView适配器
    public final BindingAdapter adapter;

    public PhotoClickAction(StashDetailActivity StashDetailActivity, BindingAdapter.BindingViewHolder bindingHolder, ArrayList arrayList, StashDetailInfo stashDetailInfo, BindingAdapter bindingAdapter) {
        this.activity = StashDetailActivity;
        this.holder = bindingHolder;
        this.photoList = arrayList;
        this.info = stashDetailInfo;
        this.adapter = bindingAdapter;
    }

    @Override
    public final void perform() {
        StashDetailActivity activity = this.activity;
        BindingAdapter.BindingViewHolder bindingHolder = this.holder;
        ArrayList arrayList = this.photoList;
        StashDetailInfo info = this.info;
        BindingAdapter bindingAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(bindingHolder, "$this_onItemClick");
        Intrinsics.checkNotNullParameter(arrayList, "$photoList");
        Intrinsics.checkNotNullParameter(info, "$info");
        Intrinsics.checkNotNullParameter(bindingAdapter, "$this_setup");

        // 使用ActivityResultLauncherCompat启动相机Activity
        ActivityResultLauncherCompat activityResultLauncherCompat = activity.photoLauncher;
        // current_index carries the holder's model position, which counts positions among the
        // adapter's models rather than its laid-out rows.
        int layoutPosition = bindingHolder.getModelPosition();
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("current_index", layoutPosition);
        // EditResultHandler later reads the returned photo_list and copies paths back into this
        // same list by index.
        intent.putExtra("photo_list", arrayList);
        // A new handler is created on every click, and each one captures the current list, info
        // and adapter.
        activityResultLauncherCompat.launch(intent, new EditResultHandler(
            arrayList, 
            info, 
            activity, 
            bindingAdapter
        ));
    }
}
