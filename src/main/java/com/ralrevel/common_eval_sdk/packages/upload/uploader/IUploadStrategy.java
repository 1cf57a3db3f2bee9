/*
 * Contract for a storage backend that sends one UploadItem's file and reports the outcome through
 * IUploadCallback. A caller passes the item, the file and a callback to upload, and can stop the
 * transfer with cancel. Action bundles those three upload arguments with non-null checks, and
 * Result carries the key string handed back on success. The STORAGE_HT pair is declared both as
 * interface constants and on the Companion singleton, so code can read the same values either way.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;


import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public interface IUploadStrategy {

  String STORAGE_HT = "minio";
  int STORAGE_HT_CODE = 1;

  void cancel();

  int getStorageCode();

  /**
   * Reports through the callback's start, progress, success, error or cancel methods for the given
   * item rather than through a return value.
   */
  void upload(UploadItem uploadItem, File file, IUploadStrategy.IUploadCallback callback);

  Companion COMPANION = Companion.$$INSTANCE;

  /**
   * Its constants must stay equal to the interface fields of the same names, because both are read
   * as the same setting.
   */
  final class Companion {
    public static final IUploadStrategy.Companion $$INSTANCE = new IUploadStrategy.Companion();
    public static final String STORAGE_HT = "minio";
    public static final int STORAGE_HT_CODE = 1;

    private Companion() {}
  }

  interface IUploadCallback {

    void onItemCancel(UploadItem item);

    void onItemError(UploadItem item, String msg, Throwable e);

    void onItemProgress(UploadItem item, double progress);

    void onItemStart(UploadItem item);

    void onItemSuccess(UploadItem item, Result result);
  }

  /**
   * The constructor rejects a null item, file or callback, so the getters never return null.
   */
  public final class Action {

    private final UploadItem uploadItem;
    private final File file;
    private final IUploadStrategy.IUploadCallback callback;

    public Action(UploadItem uploadItem, File file, IUploadStrategy.IUploadCallback callback) {
      Intrinsics.checkNotNullParameter(uploadItem, "uploadItem");
      Intrinsics.checkNotNullParameter(file, "file");
      Intrinsics.checkNotNullParameter(callback, "callback");
      this.uploadItem = uploadItem;
      this.file = file;
      this.callback = callback;
    }

    public final IUploadStrategy.IUploadCallback getCallback() {
      return this.callback;
    }

    public final File getFile() {
      return this.file;
    }

    public final UploadItem getUploadItem() {
      return this.uploadItem;
    }
  }

  /**
   * Holds the non-null key that onItemSuccess receives for the stored file.
   */
  public final class Result {

    private final String key;

    public Result(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      this.key = key;
    }

    public final String getKey() {
      return this.key;
    }
  }
}
