/*
 * Delivers photo-save outcomes to a Callback on the main thread and checks free storage before
 * saving. Both post methods share one lazily created Handler bound to the main looper and wrap the
 * callback in a Runnable, so the callback's work runs later on the main thread. The storage check
 * shows a toast when free space is too low.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.privetor.customcamera.util.SDCardUtils;
import com.privetor.customcamera.util.ToastUtil;

import java.util.WeakHashMap;

public final class MainThread {
    public static WeakHashMap<String, Callback> listeners = new WeakHashMap<String, Callback>();
    public static Handler mainHandler;

    /**
     * The callback is wrapped in a CompletionRunnable and queued; it runs after this method
     * returns, never inside it.
     */
    public static void postSaveFailed(Callback callback) {
        // The Handler is created on first use by either post method and then reused by both.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new CompletionRunnable(callback));
    }

    public static void postSaved(Callback callback, String path) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        // The saved path travels with the callback inside the Runnable, so it is fixed at the time
        // of posting.
        mainHandler.post(new DeliverResultRunnable(callback, path));
    }

    public interface Callback {
        void onSaveFailed();
        void onSaved(String path);
    }

    public static boolean hasEnoughStorage(Context context,String rootDir) {
        // The product 104,857,600 fits in an int before widening to long; the check is strict, so
        // exactly that many free bytes counts as not enough.
        long minStorageSize = 100 * 1024 * 1024;//100MB
        boolean enoughStorage = SDCardUtils.getFreeBytes(rootDir) > minStorageSize;
        if (!enoughStorage) {
            // The toast appears on every failed check, and the caller still receives false.
            ToastUtil.show(context, "应用存储空间不足，照片将无法保存");
        }
        return enoughStorage;
    }

}
