/*
 * No-op implementation of every Uploader.Callback method, so a listener can subclass it and
 * override only the events it cares about. Each method only checks its required arguments, so
 * passing null for those throws even in the base class.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;

import com.ralrevel.common_eval_sdk.model.OrderBean;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public class SimpleUploadCallback implements Uploader.Callback {

  @Override
  public void onCancel(OrderBean orderBean) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
  }

  @Override
  public void onError(OrderBean orderBean, List<Uploader.ErrorInfo> msg) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  @Override
  public void onError3501(OrderBean orderBean, String msg) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  @Override
  public void onItemCancel(UploadItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
  }

  /**
   * Only item is checked, so msg and e may arrive as null and overrides must allow for that.
   */
  @Override
  public void onItemError(UploadItem item, String msg, Throwable e) {
    Intrinsics.checkNotNullParameter(item, "item");
  }

  @Override
  public void onItemProgress(UploadItem item, double progress) {
    Intrinsics.checkNotNullParameter(item, "item");
  }

  @Override
  public void onItemStart(UploadItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
  }

  /**
   * Result is not checked and may be null here.
   */
  @Override
  public void onItemSuccess(UploadItem item, IUploadStrategy.Result result) {
    Intrinsics.checkNotNullParameter(item, "item");
  }

  @Override
  public void onProgress(OrderBean orderBean, int progress) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
  }

  @Override
  public void onStart(OrderBean orderBean) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
  }

  @Override
  public void onSuccess(OrderBean orderBean) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
  }
}
