/*
 * Manages per-order files on device storage: it builds order folder and video paths, reads and
 * formats sizes, renames files with an order id, copies media to the gallery and deletes order
 * folders. Deletion is limited by allowedDirs, a set of app storage prefixes filled once in the
 * static block, which both isInAllowedDir and deleteOrderFiles depend on. The static block also
 * sets up a lazily created single-thread scheduled executor from SchedulerFactory. The two nested
 * Runnables combine folder deletion with clearing the order's database records.
 */
package com.ralrevel.common_eval_sdk.ui;

import android.content.Context;
import android.text.format.Formatter;

import com.ralrevel.common_eval_sdk.init.AuctionSdk;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.model.OrderDb;
import com.ralrevel.common_eval_sdk.model.PhotoDb;
import com.ralrevel.common_eval_sdk.model.VideoDb;
import com.ralrevel.common_eval_sdk.packages.ContextProvider;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

public final class FileSizeFormatter {
    public static final FileSizeFormatter instance = new FileSizeFormatter();
    /**
     * Holds the absolute paths of the app's storage roots, and a path counts as deletable only if
     * it starts with one of them. Because it is a HashSet, adding the files directory twice keeps
     * a single entry.
     */
    public static final HashSet<String> allowedDirs = new HashSet<>();
    /**
     * Created on first access through SchedulerFactory, giving one scheduled thread.
     */
    public static final kotlin.Lazy executor;

    /**
     * Returns the order's folder under the external app files directory, or under internal files
     * when external storage is unavailable; for example, order 42 gives <externalFiles>/42. The
     * folder itself is not created here.
     */
    public final String getOrderDir(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "orderId");
        Context context = AuctionSdk.Companion.getInstance().getContext();
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            file = context.getFilesDir();
            kotlin.jvm.internal.Intrinsics.checkNotNull(file);
        }
        File orderDir = new File(file, str);
        String absolutePath = orderDir.getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        return absolutePath;
    }

    /**
     * Builds <root>/42/42_<random UUID>.mp4 for order 42, choosing the root the same way as
     * getOrderDir, so videos land in the order folder without name clashes. No file or folder is
     * created.
     */
    public final String buildVideoPath(String str) {
        String fileName = str + "_" + UUID.randomUUID() + ".mp4";
        Context context = AuctionSdk.Companion.getInstance().getContext();
        File file = context.getExternalFilesDir(null);
        if (file == null) {
            file = context.getFilesDir();
            kotlin.jvm.internal.Intrinsics.checkNotNull(file);
        }
        File videoFile = new File(file, Lookups.newStringBuilder(str).append(File.separator).append(fileName).toString());
        String absolutePath = videoFile.getAbsolutePath();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "File(getFileDir(), order… + fileName).absolutePath");
        return absolutePath;
    }

    static {
        // Runs when the class is first used, so ContextProvider must already hold a context; the
        // instance methods later use AuctionSdk's context instead.
        Context context = ContextProvider.Companion.getContext$sdk_release();
        allowedDirs.add(context.getCacheDir().getAbsolutePath());
        allowedDirs.add(context.getFilesDir().getAbsolutePath());
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            allowedDirs.add(filesDir.getAbsolutePath());
        }
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            allowedDirs.add(externalCacheDir.getAbsolutePath());
        }
        File externalFilesDir = context.getExternalFilesDir(null);
        if (externalFilesDir != null) {
            allowedDirs.add(externalFilesDir.getAbsolutePath());
            // The parent of the external files directory is the app's own external folder, so
            // every path below it also passes the prefix check.
            File parentFile = externalFilesDir.getParentFile();
            if (parentFile != null) {
                allowedDirs.add(parentFile.getAbsolutePath());
            }
        }
        executor = (kotlin.Lazy) kotlin.LazyKt.lazy(SchedulerFactory.INSTANCE);
    }

    /**
     * Returns the length in bytes, or 0 for a path that is unreadable, missing or a directory, so
     * a result of 0 does not tell an empty file from an absent one.
     */
    public final long getFileSize(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "path");
        File file = new File(str);
        if (file.canRead()) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    return file.length();
                }
            }
        }
        return 0;
    }

    /**
     * Does a case-sensitive prefix match against each entry in allowedDirs, returning true on the
     * first match and false if none matches or the set is empty.
     */
    public final boolean isInAllowedDir(String str) {
        Iterator<String> iterator = allowedDirs.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            String dir = iterator.next();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dir, "dir");
            if (kotlin.text.StringsKt.startsWith(str, dir, false)) {
                break;
            }
        }
        return true;
    }

    /**
     * Deletes the order folder's direct children that pass the prefix check, then the folder
     * itself, and returns whether the folder was removed. It does not descend into subfolders, so
     * a nonempty subfolder or a skipped child leaves the folder nonempty and the final delete
     * returns false. A path outside allowedDirs, an unreadable path or a non-directory returns
     * false without deleting anything.
     */
    public final boolean deleteOrderFiles(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "orderId");
        String orderDir = getOrderDir(str);
        if (!isInAllowedDir(orderDir)) {
            kotlin.jvm.internal.Intrinsics.stringPlus("当前路径不可删除: ", orderDir);
            return false;
        }
        File file = new File(orderDir);
        if (file.canRead() && file.isDirectory()) {
            File[] undoneFiles = file.listFiles();

            // listFiles returns null on an I/O error; the folder delete is then tried directly and
            // succeeds only if the folder is empty.
            if (undoneFiles == null) {
                return file.delete();
            }

            File[] through = undoneFiles;
            int i = 0;
            int length = undoneFiles.length;
            while (i < length) {
                File child = through[i];
                String childPath = child.getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(childPath, "path");
                if (!isInAllowedDir(childPath)) {
                    kotlin.jvm.internal.Intrinsics.stringPlus("当前文件不可删除: ", childPath);
                    i++;
                    continue;
                }
                child.delete();
                i++;
            }
            return file.delete();
        }
        return false;
    }

    /**
     * Formats the byte count with Android's Formatter using the app context's locale, producing a
     * size in units such as kB or MB.
     */
    public final String formatFileSize(long size) {
        Context context = AuctionSdk.Companion.getInstance().getContext();
        String formatFileSize = Formatter.formatFileSize(context, size);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatFileSize, "formatFileSize(AuctionSd…nce().getContext(), long)");
        return formatFileSize;
    }

    /**
     * Runs SaveImageAction on an Anko background thread with PrintStackTraceAction as the
     * exception handler, so errors never reach the caller, and returns before the save finishes.
     */
    public final void saveImageToGallery(Context context, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SaveImageAction saveImageAction = new SaveImageAction(str, context);
        org.jetbrains.anko.AsyncKt.doAsync(this, com.ralrevel.common_eval_sdk.vincamera.PrintStackTraceAction.INSTANCE, saveImageAction);
    }

    /**
     * Works like saveImageToGallery but uses SaveVideoAction, which inserts into the video
     * MediaStore.
     */
    public final void saveVideoToGallery(Context context, String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SaveVideoAction saveVideoAction = new SaveVideoAction(str, context);
        org.jetbrains.anko.AsyncKt.doAsync(this, com.ralrevel.common_eval_sdk.vincamera.PrintStackTraceAction.INSTANCE, saveVideoAction);
    }

    /**
     * Prefixes the file name with the order id and turns .jpeg into .jpg in the same folder, so
     * /x/img.jpeg with order 42 becomes /x/42_img.jpg. Empty paths and directories come back
     * unchanged, and the old path is returned when renameTo fails.
     */
    public final String renameWithOrderId(String str, String orderId) {
        String newName;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(orderId, "orderId");
        if (android.text.TextUtils.isEmpty(str)) {
            return str;
        }
        File file = new File(str);
        if (file.isDirectory()) {
            return str;
        }
        String name = file.getName();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "name");
        if (name.endsWith(".jpeg")) {
            newName = kotlin.text.StringsKt.replace(name, ".jpeg", ".jpg", false);
        } else {
            newName = name;
        }
        File renamed = new File(file.getParentFile(), orderId + "_" + newName);
        boolean renameTo = file.renameTo(renamed);

        if (renameTo) {
            String absolutePath = renamed.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "new.absolutePath");
            return absolutePath;
        }
        return str;
    }

    /**
     * Removes an order entirely: first the folder's files, then the order record, then its photo
     * and video records.
     */
    public static final class OrderUpdateTask implements Runnable {
        public final String orderId;

        public OrderUpdateTask(String str) {
            this.orderId = str;
        }

        @Override
        public final void run() {
            FileSizeFormatter.instance.deleteOrderFiles(this.orderId);
            OrderDb.delete(this.orderId);
            PhotoDb.clear(this.orderId);
            VideoDb.clear(this.orderId);
        }
    }

    /**
     * Works like OrderUpdateTask but keeps the order record, clearing only the files and the photo
     * and video records.
     */
    public static final class ClearOrderTask implements Runnable {
        public final String orderId;

        public ClearOrderTask(String str) {
            this.orderId = str;
        }

        @Override
        public final void run() {
            FileSizeFormatter.instance.deleteOrderFiles(this.orderId);
            PhotoDb.clear(this.orderId);
            VideoDb.clear(this.orderId);
        }
    }
}
