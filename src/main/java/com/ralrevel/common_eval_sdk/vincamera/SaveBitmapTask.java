/*
 * Background body for doAsync that writes one bitmap to a file as JPEG at quality 50. Any regular
 * file already at the path is deleted and recreated, then the bitmap is compressed into memory and
 * the bytes are written out in one call. A null bitmap makes the task do nothing. Exceptions,
 * including checked IOExceptions, propagate unchanged to doAsync, whose error handler receives
 * them.
 */
package com.ralrevel.common_eval_sdk.vincamera;

import android.graphics.Bitmap;

import org.jetbrains.anko.AnkoAsyncContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SaveBitmapTask extends Lambda implements Function1 {
    /**
     * Bitmap to write; when it is null, the write is skipped.
     */
    public final Bitmap $this_run;
    public final File $vinFile;

    public SaveBitmapTask(Bitmap bitmap, File file) {
        super(1);
        this.$this_run = bitmap;
        this.$vinFile = file;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Intrinsics.checkNotNullParameter((AnkoAsyncContext) obj, "$this$doAsync");
            Bitmap bitmap = this.$this_run;
            if (bitmap != null) {
                File file = this.$vinFile;
                // Only a regular file is deleted; if a directory sits at that path, createNewFile
                // returns false and opening the stream then throws.
                if (file.exists() && file.isFile()) {
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 50 on a 0 to 100 scale; the whole JPEG is held in memory before it is
                // written.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                fileOutputStream.write(byteArrayOutputStream.toByteArray());
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow throws itself, so this outer throw is never reached; it only lets the
            // catch block end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
