/*
 * Android service that keeps a queue of order ids and uploads them one order at a time through
 * Uploader, passing every Uploader event on to the listeners registered through its binder. Ids
 * come from the "order_id_list" extra in onBind and onStartCommand, or from UploadBinder.upload.
 * Only the binder's upload and uploadAll, and the continue handler, start work. upload() sends the
 * head of the queue. Success and error remove that head and call nextOrder, which clears uploader
 * and starts the next id. On a mobile connection the first attempt is held back behind a
 * confirmation dialog when an Activity is in front.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import com.ralrevel.common_eval_sdk.model.OrderBean;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.packages.ActivityLifecycle;
import com.ralrevel.common_eval_sdk.ui.CommonDialog;
import com.ralrevel.common_eval_sdk.util.CommonUtils;
import com.ralrevel.common_eval_sdk.vincamera.ActionClickListener;
import com.ralrevel.common_eval_sdk.vincamera.IndexedClickListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UploadService extends Service implements Uploader.Callback {

  /**
   * Set by upload() for the order being sent and cleared by nextOrder; cancel and cancelAll leave
   * it set.
   */
  private Uploader uploader;
  private final List<Uploader.Callback> uploadCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>(); // callbacks unregister while notified
  /**
   * Insertion order makes this a FIFO queue, and the set form drops duplicate ids, so upload("A",
   * "B", "A") queues A then B. The head stays in the set while it uploads.
   */
  private final LinkedHashSet<String> orderIds = new LinkedHashSet<>();
  private final UploadBinder binder = new UploadBinder();
  /**
   * Set to false only by continueOnClick, so that one call skips the mobile network prompt.
   */
  private boolean netCheck = true;

  public UploadService() {
  }

  private final void upload() {
    // Falls back to the application context, which can still look up the connectivity service and
    // show toasts but cannot host the dialog.
    Context topActivity = ActivityLifecycle.Companion.getTopActivity();
    if (topActivity == null) {
      topActivity = getApplication();
    }
    if (netCheck) {
      NetworkInfo activeNetworkInfo = ((ConnectivityManager) topActivity.getSystemService("connectivity"))
          .getActiveNetworkInfo();
      // type 0 is a mobile data connection
      if (activeNetworkInfo != null && activeNetworkInfo.getType() == 0) {
        if (topActivity instanceof Activity) {
          CommonDialog dialog = CommonDialog.create(topActivity);
          TextView titleView = dialog.titleView;
          if (titleView != null) {
            titleView.setText("\u63d0\u793a");
          }
          TextView messageView = dialog.messageView;
          if (messageView != null) {
            messageView.setText("\u5f53\u524d\u4f7f\u7528\u7684\u662f\u79fb\u52a8\u7f51\u7edc\uff0c\u53ef\u80fd\u4f1a\u4ea7\u751f\u6d41\u91cf\u8d39\u7528");
          }
          TextView cancelView = dialog.cancelView;
          if (cancelView != null) {
            cancelView.setText("\u53d6\u6d88");
          }
          TextView confirmView = dialog.confirmView;
          if (confirmView != null) {
            confirmView.setText("\u7ee7\u7eed");
          }
          dialog.cancelListener = new ActionClickListener(this, 6);
          dialog.confirmListener = new IndexedClickListener(this, 7);
          dialog.show();
          // The order stays queued and nothing starts until something calls upload() again, such
          // as continueOnClick.
          return;
        }
        // Without an Activity there is no dialog: the toast shows and the upload goes ahead.
        CommonUtils.showToast(this, "\u6b63\u5728\u4f7f\u7528\u79fb\u52a8\u7f51\u7edc");
      }
    }
    // The flag is reset so the next order is checked again. After the user taps continue, order A
    // starts, and when A succeeds, nextOrder calls upload() with netCheck true, so B is prompted
    // for again.
    if (!netCheck) {
      netCheck = true;
    }
    Uploader uploader = this.uploader;
    // A live Uploader blocks a second concurrent upload; the new ids simply wait in the queue.
    if (uploader != null && uploader.isUploading()) {
      return;
    }
    if (orderIds.isEmpty()) {
      CommonUtils.showToast(this, "\u4e0a\u4f20\u961f\u5217\u4e3a\u7a7a");
      return;
    }
    String orderId = CollectionsKt.first(orderIds);
    // An id missing from OrderDb is dropped before nextOrder re-enters upload(). Each pass shrinks
    // the queue, so a run of missing ids ends either at an id that exists or at an empty queue.
    if (OrderDb.selectOne(orderId) == null) {
      orderIds.remove(orderId);
      CommonUtils.showToast(this, "\u8ba2\u5355" + orderId + "\u4e0d\u5b58\u5728");
      nextOrder();
      return;
    }
    // Passing this service as the callback routes every event through the forwarding methods
    // below.
    this.uploader = new Uploader(orderId);
    this.uploader.upload(this);
  }

  /**
   * Public static entry points that forward to the private click handlers; the view argument is
   * ignored.
   */
  public static void continueUpload(UploadService service, View view) {
    continueOnClick(service, view);
  }

  public static void cancelUpload(UploadService service, View view) {
    cancelAllOnClick(service, view);
  }

  private final void cancel() {
    Uploader uploader = this.uploader;
    if (uploader != null) {
      uploader.cancel();
    }
  }

  /**
   * Clearing the queue first means any later nextOrder finds it empty and stops.
   */
  private final void cancelAll() {
    orderIds.clear();
    cancel();
  }

  /**
   * Dropping the finished Uploader lets the isUploading guard in upload() pass for the next id.
   */
  private final void nextOrder() {
    uploader = null;
    if (orderIds.isEmpty()) {
      return;
    }
    upload();
  }

  private static final void cancelAllOnClick(UploadService service, View view) {
    Intrinsics.checkNotNullParameter(service, "this$0");
    service.cancelAll();
  }

  private static final void continueOnClick(UploadService service, View view) {
    Intrinsics.checkNotNullParameter(service, "this$0");
    service.netCheck = false;
    service.upload();
  }

  /**
   * Binding only enqueues the ids from the intent; sending waits for a binder call.
   */
  @Override
  public IBinder onBind(Intent intent) {
    ArrayList<String> list;
    if (intent == null) {
      list = null;
    } else {
      list = intent.getStringArrayListExtra("order_id_list");
    }
    ArrayList<String> ids = list == null ? new ArrayList<>() : list;
    orderIds.addAll(ids);
    return binder;
  }

  /**
   * Cancellation only notifies listeners: it neither removes the id nor advances the queue.
   */
  @Override
  public void onCancel(OrderBean orderBean) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onCancel(orderBean);
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  @Override
  public void onDestroy() {
    // Clears the queue and stops the current transfer before the service goes away.
    cancelAll();
    super.onDestroy();
  }

  @Override
  public void onError(OrderBean orderBean, List<Uploader.ErrorInfo> msg) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    Intrinsics.checkNotNullParameter(msg, "msg");
    // The failed order is removed before listeners run, so getWaitingOrder no longer lists it
    // during the callbacks. Then the queue moves on.
    orderIds.remove(orderBean.getOrder_id());
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onError(orderBean, msg);
    }
    nextOrder();
  }

  @Override
  public void onError3501(OrderBean orderBean, String msg) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    Intrinsics.checkNotNullParameter(msg, "msg");
    // Removes the order and notifies listeners but does not call nextOrder, unlike onError.
    orderIds.remove(orderBean.getOrder_id());
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onError3501(orderBean, msg);
    }
  }

  @Override
  public void onItemCancel(UploadItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onItemCancel(item);
    }
  }

  @Override
  public void onItemError(UploadItem item, String msg, Throwable e) {
    Intrinsics.checkNotNullParameter(item, "item");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onItemError(item, msg, e);
    }
  }

  @Override
  public void onItemProgress(UploadItem item, double progress) {
    Intrinsics.checkNotNullParameter(item, "item");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onItemProgress(item, progress);
    }
  }

  @Override
  public void onItemStart(UploadItem item) {
    Intrinsics.checkNotNullParameter(item, "item");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onItemStart(item);
    }
  }

  @Override
  public void onItemSuccess(UploadItem item, IUploadStrategy.Result result) {
    Intrinsics.checkNotNullParameter(item, "item");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onItemSuccess(item, result);
    }
  }

  @Override
  public void onProgress(OrderBean orderBean, int progress) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onProgress(orderBean, progress);
    }
  }

  @Override
  public void onStart(OrderBean orderBean) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onStart(orderBean);
    }
  }

  /**
   * Same enqueue as onBind; starting the service does not begin an upload by itself.
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    ArrayList<String> list;
    if (intent == null) {
      list = null;
    } else {
      list = intent.getStringArrayListExtra("order_id_list");
    }
    ArrayList<String> ids = list == null ? new ArrayList<>() : list;
    orderIds.addAll(ids);
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public void onSuccess(OrderBean orderBean) {
    Intrinsics.checkNotNullParameter(orderBean, "orderBean");
    orderIds.remove(orderBean.getOrder_id());
    // Stores status 3 for the order in OrderDb before listeners are told.
    OrderDb.updateStatus(orderBean.getOrder_id(), 3);
    for (Uploader.Callback callback : uploadCallbacks) {
      callback.onSuccess(orderBean);
    }
    nextOrder();
  }

  /**
   * Interface that bound clients use to queue, cancel, inspect and observe uploads.
   */
  public final class UploadBinder extends Binder {

    /**
     * Each id is removed from the queue, and the running transfer is cancelled if its id matches.
     * With A running and queue A, B, C, cancel("A") cancels A and nextOrder starts B. cancel("C")
     * only drops C while A keeps running.
     */
    public final void cancel(String... orderIds) {
      Intrinsics.checkNotNullParameter(orderIds, "orderIds");
      int i = 0;
      int length = orderIds.length;
      boolean cancelled = false;

      while (i < length) {
        String orderId = orderIds[i];
        ++i;
        Uploader uploader = UploadService.this.uploader;
        if (uploader != null && Intrinsics.areEqual(uploader.getOrderId(), orderId)) {
          uploader.cancel();
          cancelled = true;
        }

        UploadService.this.orderIds.remove(orderId);
      }

      // Restarts the queue unless an upload that no id matched is still running.
      Uploader running = UploadService.this.uploader;
      if (cancelled || running == null || !running.isUploading()) {
        UploadService.this.nextOrder();
      }
    }

    public final void cancelAll() {
      UploadService.this.cancelAll();
    }

    public final Uploader getUploader() {
      return UploadService.this.uploader;
    }

    /**
     * Returns a copy of the queue with the order in progress removed, so changing the list does
     * not affect the service.
     */
    public final List<String> getWaitingOrder() {
      List<String> list = new ArrayList<>(UploadService.this.orderIds);
      Uploader uploader = UploadService.this.uploader;
      list.remove(uploader == null ? null : uploader.getOrderId());
      return list;
    }

    /**
     * Reports whether any ids are queued, so it can be true while no Uploader is running, for
     * example while the mobile network dialog is waiting.
     */
    public final boolean isUploading() {
      return !UploadService.this.orderIds.isEmpty();
    }

    /**
     * Registering the same callback twice keeps one entry, so each event reaches it once.
     */
    public final void registerCallback(Uploader.Callback callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      if (!UploadService.this.uploadCallbacks.contains(callback)) {
        UploadService.this.uploadCallbacks.add(callback);
      }

    }

    public final void unregisterCallback(Uploader.Callback callback) {
      Intrinsics.checkNotNullParameter(callback, "callback");
      UploadService.this.uploadCallbacks.remove(callback);
    }

    /**
     * Ids already queued keep their place; upload() then starts the head order if nothing is
     * running.
     */
    public final void upload(String... orderIds) {
      Intrinsics.checkNotNullParameter(orderIds, "orderIds");
      UploadService.this.orderIds.addAll(ArraysKt.asList(orderIds));
      this.uploadAll();
    }

    public final void uploadAll() {
      UploadService.this.upload();
    }
  }
}
