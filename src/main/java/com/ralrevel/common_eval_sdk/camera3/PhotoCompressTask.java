/*
 * Compresses the image at sourcePath into outputDir on whatever thread runs it, then reports the
 * outcome through the callback registered in MainThread.listeners under originalPath. If
 * compression throws, the source is copied to originalPath instead and that path is reported. Only
 * a failed copy counts as failure.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import com.privetor.customcamera.util.FileUtil;
import top.zibin.luban.Luban;

import java.io.File;
import java.io.IOException;

public final class PhotoCompressTask implements Runnable {
    public final String originalPath;
    public final String outputDir;
    public final Context context;
    public final String sourcePath;

    public PhotoCompressTask(String originalPath, String str2, Context context, String sourcePath) {
        this.originalPath = originalPath;
        this.outputDir = str2;
        this.context = context;
        this.sourcePath = sourcePath;
    }

    @Override
    public final void run() {
        File file = new File(this.originalPath);
        File file2 = new File(this.outputDir);
        Log.i("PhotoHelp", "压缩前: " + Formatter.formatFileSize(this.context, file2.length()));
        // The output directory is created before compression writes into it.
        if (!file2.exists()) {
            file2.mkdirs();
        }
        boolean succeeded = true;
        try {
            Luban.Builder builder = new Luban.Builder(this.context);
            builder.targetDir = this.outputDir;
            file = builder.compress(this.sourcePath);
            Log.i("PhotoHelp", "压缩后: " + Formatter.formatFileSize(this.context, file.length()));
        } catch (IOException e) {
            e.printStackTrace();
            // A nonzero result from copyFile counts as failure. On a zero result, file still
            // points at originalPath, which becomes the reported path.
            if (FileUtil.copyFile(this.sourcePath, this.originalPath) != 0) {
                succeeded = false;
            }
        }
        // Removing the callback under the MainThread class lock delivers the result at most once.
        // If no callback is registered under originalPath, nothing is posted.
        synchronized (MainThread.class) {
            MainThread.Callback remove = MainThread.listeners.remove(this.originalPath);
            if (remove != null) {
                if (!succeeded) {
                    MainThread.postSaveFailed(remove);
                } else {
                    MainThread.postSaved(remove, file.getAbsolutePath());
                }
            }
        }
    }
}
