/*
 * Handles the camera screen's result for one photo group. For each edited index reported back, it
 * renames the new file with the order id, stores that path and the file size in the matching
 * PhotoBean, and notifies the host. Indices are positions within the group sent to the camera, so
 * categoryGroup must still line up with the returned photo_list. After the updates it may add one
 * empty slot to an additional group, then redraws the whole list.
 */
package com.ralrevel.common_eval_sdk.packages.take_pic;

import android.content.Intent;
import android.os.Build;

import com.privetor.customcamera.CarPhotoInfo;
import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.model.PhotoBean;
import com.ralrevel.common_eval_sdk.ui.FileSizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Built by PicHolder.takePic with the group view, the tapped bean, its index within the group and
 * whether it is additional.
 */
public final class TakePicResultHandler extends Lambda implements Function1 {
  public final List<PhotoBean> categoryGroup;
  public final PhotoBean photoBean;
  public final TakePicAdapter adapter;
  public final int index;
  public final boolean isAdd;

  public TakePicResultHandler(List<PhotoBean> categoryGroup, PhotoBean photoBean, TakePicAdapter adapter, int index, boolean isAdd) {
    super(1);
    this.categoryGroup = categoryGroup;
    this.photoBean = photoBean;
    this.adapter = adapter;
    this.index = index;
    this.isAdd = isAdd;
  }

  @Override
  public Object invoke(Object obj) {
    invoke((Intent) obj);
    return Unit.INSTANCE;
  }

  public final void invoke(Intent it) {
    Intrinsics.checkNotNullParameter(it, "it");
    Object object = it.getSerializableExtra("edit_index_list");
    // A missing value or one that is not a List counts as no edits: nothing is updated and nothing
    // is redrawn.
    List<Number> indexList = (object instanceof List) ? (List<Number>)object : null;
    
    if (indexList != null && (!indexList.isEmpty())) {
      ArrayList<CarPhotoInfo> photoInfoList = it.getParcelableArrayListExtra("photo_list");
      // Without the returned photo list, the whole result is dropped.
      if (photoInfoList == null)
        return; 
      int categoryGroupSize = this.categoryGroup.size();
      Iterator iterator = indexList.iterator();
      while (iterator.hasNext()) {
        // The same index addresses both the group and the returned list; edit index 2 updates the
        // third bean from the third CarPhotoInfo.
        int index = ((Number)iterator.next()).intValue();
        PhotoBean photo = this.categoryGroup.get(index);
        CarPhotoInfo carPhotoInfo = photoInfoList.get(index);
        FileSizeFormatter formatter = FileSizeFormatter.instance;
        String path = carPhotoInfo.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "info.path");
        // The renamed path becomes both the bean's local_path and its CarPhotoInfo path, and the
        // size is read from that renamed file.
        String local_path = formatter.renameWithOrderId(path, this.photoBean.getOrder_id());
        photo.getCarPhotoInfo().setPath(local_path);
        photo.setLocal_path(local_path);
        photo.setSize(formatter.getFileSize(local_path));
        this.adapter.callback.updatePhoto(photo);
        // on API 30+ the photo is also saved to the album when the app config asks for it
        if (Build.VERSION.SDK_INT > 29) {
          Constants constants = Constants.INSTANCE;
          String key = constants.getAppConfig().getAndroidHasStore();
          // Only the exact string "1" turns on saving to the gallery.
          if (Intrinsics.areEqual(key, "1"))
            formatter.saveImageToGallery(this.adapter.activity, local_path);
        } 
      } 
      // the last slot of an additional group was taken: append a new empty slot while below the limit
      if (this.index == categoryGroupSize - 1 && this.isAdd && categoryGroupSize < this.adapter.callback.getAdditionalMaxCount(this.photoBean)) {
        TakePicAdapter.IPicBean additionalPhoto = this.adapter.callback.getAdditionalInfo(this.photoBean);
        if (additionalPhoto instanceof PhotoBean) {
          // Example: for a group of 3 with a limit of 5 and the tapped slot at index 2, a new
          // empty slot goes right after the group's last bean in the whole list, making 4.
          // categoryGroupSize was taken before the loop.
          PhotoBean photo = this.categoryGroup.get(categoryGroupSize - 1);
          List<TakePicAdapter.IPicBean> data = this.adapter.getData();
          int i = this.adapter.getData().indexOf(photo) + 1;
          data.add(i, additionalPhoto);
        } 
      } 
      // Called once after all edits, covering both the updated photos and any inserted slot.
      this.adapter.notifyDataSetChanged();
    } 
  }
}
