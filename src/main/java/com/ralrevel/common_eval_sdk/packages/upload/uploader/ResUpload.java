/*
 * Chain of upload steps in which each link holds the step after it, and next() starts that step's
 * upload on the main thread. The last link has a null next, so calling next() on it ends the
 * chain.
 */
package com.ralrevel.common_eval_sdk.packages.upload.uploader;

import android.os.Handler;
import android.os.Looper;
import kotlin.jvm.internal.Intrinsics;


public abstract class ResUpload implements Runnable {

  private final Handler handler;
  private final ResUpload next;

  public ResUpload(ResUpload next) {
    this.next = next;
    this.handler = new Handler(Looper.getMainLooper());
  }

  public final void next() {
    if (this.next == null) {
      return;
    }
    // On the main thread the next upload runs synchronously inside this call; from any other
    // thread it is posted to a Handler bound to the main looper at construction.
    if (Intrinsics.areEqual((Object)Looper.myLooper(), (Object)Looper.getMainLooper())) {
      this.run();
    } else {
      this.handler.post((Runnable)this);
    }
  }

  /**
   * 主线程里执行
   */

  @Override
  public void run() {
    ResUpload next = this.next;
    if (next != null) {
      next.upload();
    }
  }

  public abstract void upload();
}
