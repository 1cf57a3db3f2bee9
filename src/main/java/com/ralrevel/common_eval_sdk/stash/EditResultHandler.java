/*
 * Applies the camera activity's result to the stash photo list. It reads edit_index_list and
 * photo_list from the result Intent. For each edited index it renames the returned file with the
 * stash id as a prefix and writes the final path into the matching entry of the shared list. On
 * API levels above 29 it also launches a PhotoRenameTask on the IO dispatcher. The adapter is
 * refreshed once after the loop. Nothing changes when the Intent is missing, the index list is
 * empty or absent, or photo_list is missing.
 */
package com.ralrevel.common_eval_sdk.stash;

import android.content.Intent;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.privetor.customcamera.CarPhotoInfo;
import com.drake.brv.BindingAdapter;
import com.ralrevel.common_eval_sdk.photo.IoScope;
import com.ralrevel.common_eval_sdk.photo.PhotoRenameTask;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.ht_auction.module.stash.StashDetailActivity;
import com.ralrevel.ht_auction.module.stash.data.StashDetailInfo;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * 编辑结果处理回调类
 * 用于处理相机编辑活动返回的结果，包括照片重命名
 */
public final class EditResultHandler implements ActivityResultCallback {
    // 照片列表
    public final ArrayList photoList;
    // 库存详情数据
    public final StashDetailInfo info;
    // 库存详情Activity
    public final StashDetailActivity activity;
    // RecyclerView适配器
    public final BindingAdapter adapter;

    /**
     * photoList is the same instance that PhotoClickAction sent to the camera, and only the
     * entries at edited indices have their path replaced.
     */
    public EditResultHandler(ArrayList photoList, StashDetailInfo info, StashDetailActivity activity, BindingAdapter adapter) {
        this.photoList = photoList;
        this.info = info;
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * 处理编辑结果的回调方法
     * @param obj ActivityResult对象，包含编辑结果数据
     */
    @Override
    public final void onActivityResult(Object obj) {
        ArrayList arrayList = this.photoList;
        StashDetailInfo info = this.info;
        StashDetailActivity activity = this.activity;
        RecyclerView.Adapter adapter = this.adapter;
        ActivityResult result = (ActivityResult) obj;
        Intrinsics.checkNotNullParameter(arrayList, "$photoList");
        Intrinsics.checkNotNullParameter(info, "$info");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$this_setup");
        
        // 获取返回的Intent数据
        Intent intent = result.getData();
        if (intent != null) {
            // 获取编辑后的照片索引列表
            Serializable serializableExtra = intent.getSerializableExtra("edit_index_list");
            List editIndexList = null;
            if (serializableExtra instanceof List) {
                editIndexList = (List) serializableExtra;
            }
            if (editIndexList == null || editIndexList.isEmpty()) {
                return;
            }
            // 获取编辑后的照片列表
            List parcelableArrayListExtra = intent.getParcelableArrayListExtra("photo_list");
            if (parcelableArrayListExtra != null) {
                // 处理每个编辑过的照片
                for (Number number : (List<Number>) editIndexList) {
                    int i = number.intValue();
                    // An index larger than the list size ends the whole callback. It skips the
                    // remaining indices and the final adapter refresh, while entries updated
                    // before it keep their new paths.
                    if (i > arrayList.size()) {
                        return;
                    }
                    // 获取原始照片信息
                    Object obj2 = arrayList.get(i);
                    Intrinsics.checkNotNullExpressionValue(obj2, "photoList[index]");
                    CarPhotoInfo carPhotoInfo = (CarPhotoInfo) obj2;
                    // 获取编辑后的照片信息
                    CarPhotoInfo carPhotoInfo2 = (CarPhotoInfo) parcelableArrayListExtra.get(i);
                    IoScope ioScope = IoScope.INSTANCE;
                    String str = info.getId();
                    String path = carPhotoInfo2.getPath();
                    Intrinsics.checkNotNullExpressionValue(path, "photo.path");
                    
                    // 以订单号为前缀重命名照片文件
                    String orderId = str;
                    // This throws if the stash id is null, before any file is renamed.
                    Intrinsics.checkNotNullParameter(orderId, "orderId");
                    // Paths for which CommonUtils.isEmpty holds, and directories, are stored as
                    // returned without renaming.
                    if (!CommonUtils.isEmpty(path)) {
                        File file = new File(path);
                        if (!file.isDirectory()) {
                            String fileName = file.getName();
                            Intrinsics.checkNotNullExpressionValue(fileName, "name");
                            // A .jpeg name is changed to .jpg before the prefix is added; for
                            // example, with id 42, photo_1.jpeg becomes 42_photo_1.jpg in the same
                            // folder.
                            if (fileName.endsWith(".jpeg")) {
                                fileName = StringsKt.replace(fileName, ".jpeg", ".jpg", false);
                            }
                            File renamedFile = new File(file.getParentFile(), orderId + "_" + fileName);
                            // If renameTo fails, the returned path is stored unrenamed instead.
                            if (file.renameTo(renamedFile)) {
                                path = renamedFile.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(path, "new.absolutePath");
                            }
                        }
                    }
                    
                    // 更新照片信息
                    carPhotoInfo.setPath(path);
                    
                    // SDK 29 以上版本异步执行后续任务
                    if (Build.VERSION.SDK_INT > 29) {
                        // Only on API levels above 29 is the final path handed to PhotoRenameTask,
                        // which is launched in IoScope on the IO dispatcher; the loop does not
                        // wait for it to finish.
                        PhotoRenameTask photoRenameTask = new PhotoRenameTask(
                            path, 
                            activity
                        );
                        BuildersKt.launch(ioScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, photoRenameTask);
                    }
                }
                // 更新UI显示
                adapter.notifyDataSetChanged();
            }
        }
    }
}
