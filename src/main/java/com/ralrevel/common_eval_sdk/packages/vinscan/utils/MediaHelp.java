/*
 * Manages app-private storage for order media. init builds one shared PathProvider that every
 * other static method reads, so init must run before any of them. Photos go into a per-order
 * folder under random hashed names, written from raw bytes, from a Bitmap re-encoded as WEBP, or
 * copied from another file. Both savePhotoToOrder variants queue the write on ThreadDispatcher and
 * return the target path at once. Cleanup methods delete an order folder or the press cache in the
 * background, and getPhotoOptions derives a decode sample size from camera and screen resolution.
 */
package com.ralrevel.common_eval_sdk.packages.vinscan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.privetor.customcamera.util.FileUtil;
import com.privetor.customcamera.util.SDCardUtils;
import com.privetor.customcamera.util.ThreadDispatcher;
import com.ralrevel.common_eval_sdk.util.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.UUID;
import okio.BufferedSink;

public class MediaHelp {

    public static final String TAG="PhotoHelp";

    /**
     * 100 MiB, i.e. 104,857,600 bytes of free space, is the threshold checkSaveEnable warns below.
     */
    private static final long LIMIT_SIZE = 100 * 1024 * 1024;

    public static class PathProvider {
        public final File ORDER_DIR;
        public final File PRESS_CACHE_DIR;

        /**
         * A dash-free UUID plus the current millis is hashed, so every name is exactly 32 hex
         * characters.
         */
        private String randomString() {
            String id = System.currentTimeMillis() + "";
            return MD5.md5(UUID.randomUUID().toString().replace("-", "") + id);
        }

        /**
         * Context.getDir creates these folders when missing; Android prefixes them with "app_",
         * giving app_orders and app_press_cache.
         */
        private PathProvider(Context mContext) {
            ORDER_DIR = mContext.getDir("orders", Context.MODE_PRIVATE);
            PRESS_CACHE_DIR = mContext.getDir("press_cache", Context.MODE_PRIVATE);
        }

        public File photoDir(Context mContext) {
            return mContext.getDir("photo", Context.MODE_PRIVATE);
        }

        /**
         * Creates the order folder on demand; the mkdirs result is not checked.
         */
        public File orderDir(long orderId) {
            File file = new File(ORDER_DIR, orderId + File.separator);
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
    }

    private static volatile PathProvider pathProvider;

    /**
     * Double-checked locking on the volatile field: only the first caller's Context builds the
     * provider, and later calls are no-ops.
     */
    public static void init(Context mContext) {
        if (pathProvider == null) {
            synchronized (MediaHelp.class) {
                if (pathProvider == null) {
                    pathProvider = new PathProvider(mContext);
                }
            }
        }
    }

    public static File getPressCacheFile() {
        return pathProvider.PRESS_CACHE_DIR;
    }

    /**
     * 清掉订单对应的媒体数据
     *
     * @param orderId 订单id
     */
    public static void clearInvalidOrderMedia(final long orderId) {

        // orderDir has just tried to create the folder, so the checks below return early only if
        // that creation failed or the path is not writable.
        final File file = pathProvider.orderDir(orderId);

        if (!file.exists())
            return;

        if (!file.isDirectory())
            return;

        if (!file.canWrite())
            return;

        // Deletion runs later on another thread; the caller returns before any file is removed.
        ThreadDispatcher.post(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteFile(file.getAbsolutePath());
            }
        });

    }

    public static void clearPressCache() {

        final File file = getPressCacheFile();

        if (!file.exists())
            return;

        if (!file.isDirectory())
            return;

        if (!file.canWrite())
            return;

        ThreadDispatcher.post(new Runnable() {
            @Override
            public void run() {
                FileUtil.deleteDIR(file.getAbsolutePath());
            }
        });

    }

    public static boolean saveBitmapToOrder(Bitmap bitmap, long orderId) {
        File file = getOrderPhotoSavePath(orderId);
        return saveBitmap(bitmap, file);
    }

    private static boolean saveBitmap(Bitmap bitmap, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole image is encoded in memory at quality 100 before anything touches disk.
        bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
        byte[] bitmapData = baos.toByteArray();
        return savePhoto(bitmapData, file);
    }

    /**
     * 在后台把照片数据保存到订单目录，并复制到系统相册
     *
     * @param mContext 上下文
     * @param bytes    照片数据
     * @param orderId  订单id
     * @return 保存照片的路径
     */
    public static String savePhotoToOrder(Context mContext, final byte[] bytes, long orderId) {
        // This only shows a toast when space is low; the save below is queued either way.
        checkSaveEnable(mContext);
        // The queued task keeps only the application context, so no reference to mContext (for
        // example an Activity) lives on until it runs.
        final Context applicationContext = mContext.getApplicationContext();

        final File fileSave = getOrderPhotoSavePath(orderId);

        ThreadDispatcher.post(new Runnable() {
            @Override
            public void run() {
                savePhoto(bytes, fileSave);
                FileUtil.copyAndShowSystemPhoto(applicationContext, fileSave.getAbsolutePath(), PhotoUtil.getOpenPhotoSystemPath(applicationContext, null));
            }
        });
        // The path is returned before the background write finishes, so the file may not exist
        // yet.
        return fileSave.getAbsolutePath();
    }

    private static boolean checkSaveEnable(Context mContext) {
        // Strictly greater: exactly 100 MiB free counts as not enough.
        boolean enable = SDCardUtils.getFreeBytes(pathProvider.ORDER_DIR.getAbsolutePath()) > LIMIT_SIZE;
        if (!enable) {
            Toast.makeText(mContext, "应用存储空间不足，照片将无法保存", Toast.LENGTH_SHORT).show();
        }
        return enable;
    }

    /**
     * Unlike the byte variant, this copies the source file only and does not add it to the system
     * gallery.
     */
    public static String savePhotoToOrder(Context mContext, final String fromFilePath, long orderId) {
        checkSaveEnable(mContext);
        final File fileSave = getOrderPhotoSavePath(orderId);
        ThreadDispatcher.post(new Runnable() {
            @Override
            public void run() {
                FileUtil.copyFile(fromFilePath, fileSave.getAbsolutePath());
            }
        });
        return fileSave.getAbsolutePath();
    }


    public static long getPhotoSize(String size) {
        // The value from PhotoUtil.getFileSize is quartered and truncated toward zero; for example
        // 10.0 becomes 2.
        return (long) (PhotoUtil.getFileSize(size) / 4.0);
    }

    /**
     * 设置照片保存路径
     * app_orders/${orderId}/ + random(32) + .webp
     *
     * @param orderId 订单id
     * @return 保存图片的File
     */
    public static File getOrderPhotoSavePath(long orderId) {
        // A fresh random name is drawn on each call, so two calls for one order give two different
        // files.
        return new File(pathProvider.orderDir(orderId), pathProvider.randomString() + ".webp");
    }

    /**
     * 设置视频保存路径
     * app_orders/${orderId}/video_ + random(32) + .mp4
     */
    public static File getOrderVideoSavePath(long orderId) {
        return new File(pathProvider.orderDir(orderId), "video_" + pathProvider.randomString() + ".mp4");
    }

    /**
     * 根据照片尺寸与屏幕尺寸计算采样率
     *
     * @param mCamera    相机
     * @param mContext   上下文
     * @return 带采样率的解码选项
     */
    public static BitmapFactory.Options getPhotoOptions(android.hardware.Camera mCamera, Context mContext) {

        android.hardware.Camera.Size mSize = mCamera.getParameters().getPictureSize();

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;

        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        // Integer division happens before the square root: a 4000x3000 picture (12,000,000 px) on
        // a 1080x1920 screen (2,073,600 px) gives 5, and sqrt(5) truncates to 2. A picture smaller
        // than the screen gives 0, which BitmapFactory treats like 1.
        int inSampleSize = (int) Math.sqrt(
                (long) (mSize.width * mSize.height)
                        / (width * height)
        );

        Log.d(TAG,"getPhotoOptions-inSampleSize:"+inSampleSize+"--width:"+width+"--height:"+height
        +"--size--width:"+mSize.width+"--height:"+mSize.height);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;

        return options;
    }

    /**
     * Replaces any existing file, writes the bytes through an okio BufferedSink and returns true
     * only after close succeeds; IO failures return false, while other throwables are rethrown
     * after the sink is closed.
     */
    private static boolean savePhoto(byte[] bitmapData, File fileSave) {
        if (fileSave.exists()) {
            fileSave.delete();
        }
        try {
            fileSave.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        BufferedSink sink = null;

        try {
            sink = CommonUtils.buffer(CommonUtils.wrapSink(CommonUtils.openOutputStream(fileSave)));
            // 保存图片
            sink.write(bitmapData);
        } catch (FileNotFoundException e) {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } catch (IOException e) {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return false;
        } catch (Throwable e) {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                    return false;
                }
            }
            throw e;
        }
        try {
            // Closing flushes the sink's buffer, so an error writing the bytes can first show up
            // here and makes the result false.
            sink.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

}
