/*
 * Success callback for a video upload: it stores the returned url on the video item and in the
 * activity's stashId field, refreshes the video list's adapter if one is attached, then calls
 * onComplete.
 */
package com.ralrevel.common_eval_sdk.stash;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.VideoItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 视频上传回调类
 * 用于处理视频上传成功后的回调逻辑
 *
 * @param video 视频信息对象，包含视频路径等数据
 * @param activity 库存详情Activity，用于更新UI和状态
 * @param onComplete 上传完成回调函数
 */
public final class VideoUploadCallback extends Lambda implements Function2 {
    // 视频信息对象，包含视频路径等数据
    public final VideoItem video;
    // 库存详情Activity，用于更新UI和状态
    public final StashDetailActivity activity;
    // 上传完成回调函数
    public final Function0<?> onComplete;

    public VideoUploadCallback(VideoItem videoItem, StashDetailActivity StashDetailActivity, Function0<?> function0) {
        super(2);
        this.video = videoItem;
        this.activity = StashDetailActivity;
        this.onComplete = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String url = (String) obj;
        ((Number) obj2).intValue();
        // The index argument is unboxed but ignored; only the url is used.
        Intrinsics.checkNotNullParameter(url, "url");

        // 更新视频对象的路径
        this.video.setPath(url);
        
        // 记录上传后的视频地址
        this.activity.stashId = url;

        // 更新UI显示
        RecyclerView.Adapter adapter = this.activity.getBinding().rvVideo.getAdapter();
        // A missing adapter only skips the refresh; onComplete still runs, after the video's path
        // and stashId have been updated.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // 执行完成回调
        this.onComplete.invoke();
        
        return Unit.INSTANCE;
    }
}
