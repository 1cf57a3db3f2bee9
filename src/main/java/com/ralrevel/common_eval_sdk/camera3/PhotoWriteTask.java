/*
 * Writes captured image bytes to a file, compresses that file into outputPath and reports the
 * result through the callback registered in MainThread.listeners under key. Success is decided by
 * the write alone. When compression succeeds, the compressed file is reported and the written file
 * deleted; when compression throws, the uncompressed written file is reported; and when the write
 * fails, the callback gets onSaveFailed even if compression returned a file. Write and
 * stream-close errors are printed and do not stop the task.
 */
package com.ralrevel.common_eval_sdk.camera3;

import android.content.Context;
import android.text.format.Formatter;
import android.util.Log;

import top.zibin.luban.Luban;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PhotoWriteTask implements Runnable {
    public final byte[] data;
    public final File file;
    public final String outputPath;
    public final Context context;
    public final String key;

    public PhotoWriteTask(byte[] bytes, File file, String str, Context context, String str2) {
        this.data = bytes;
        this.file = file;
        this.outputPath = str;
        this.context = context;
        this.key = str2;
    }

    @Override
    public final void run() {
        FileOutputStream fileOutputStream;
        byte[] bytes = this.data;
        File file = this.file;
        // An existing file is deleted first so the new bytes are not mixed with an older image.
        if (file.exists()) {
            file.delete();
        }
        File file2 = null;
        boolean written = false;
        try {
            file.createNewFile();
            try {
                fileOutputStream = new FileOutputStream(file);
                try {
                    fileOutputStream.write(bytes);
                    // written becomes true only after every byte has been passed to write and
                    // before close, so a failed close still leaves it true.
                    written = true;
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (FileNotFoundException e) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                } catch (IOException e3) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                    throw th;
                }
            } catch (FileNotFoundException e6) {
                fileOutputStream = null;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e7) {
                fileOutputStream = null;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Throwable th2) {
                fileOutputStream = null;
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                throw th2;
            }
        } catch (IOException e8) {
            e8.printStackTrace();
        }
        // Compression runs whether or not the write succeeded.
        File file3 = new File(outputPath);
        Log.i("PhotoHelp", "压缩前: " + Formatter.formatFileSize(context, file.length()));
        if (!file3.exists()) {
            file3.mkdirs();
        }
        try {
            Luban.Builder builder = new Luban.Builder(context);
            builder.targetDir = outputPath;
            file2 = builder.compress(file.getAbsolutePath());
            Log.i("PhotoHelp", "压缩后: " + Formatter.formatFileSize(context, file2.length()));
            // The uncompressed file is removed only after compression has returned the new file.
            file.delete();
        } catch (IOException e9) {
            // If the write failed, file2 stays null here, and the failure branch below never reads
            // it.
            if (written) {
                file2 = file;
            }
            e9.printStackTrace();
        }
        // Same delivery rule as PhotoCompressTask: the callback is removed under the MainThread
        // class lock, so it fires at most once, and nothing is posted if no callback is registered
        // under key.
        synchronized (MainThread.class) {
            MainThread.Callback remove = MainThread.listeners.remove(this.key);
            if (remove != null) {
                if (!written) {
                    MainThread.postSaveFailed(remove);
                } else {
                    MainThread.postSaved(remove, file2.getAbsolutePath());
                }
            }
        }
    }
}
