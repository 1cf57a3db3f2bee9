// Stand-in for the Luban image compressor (top.zibin:Luban, not served by Maven Central), written
// from the project's callers: Builder(context), its target directory and compress(path), which
// scales the image down and writes it as a JPEG into the target directory.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class Luban {
    private Luban() {}

    public static final class Builder {
        private final Context context;
        /** Directory of the compressed files; the app cache directory when null. */
        public String targetDir;

        public Builder(Context context) {
            this.context = context;
        }

        /** Compresses the image at path (longest side at most 1664 px, JPEG quality 60) into a new file. */
        public File compress(String path) throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) throw new IOException("Not an image: " + path);
            int longSide = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            while (longSide / options.inSampleSize > 1664) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // Unlike Luban, which rotates a JPEG upright by its EXIF orientation before writing
            // it, this stub writes the pixels as stored, so a photo taken rotated comes out
            // sideways.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("Cannot decode " + path);
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)) throw new IOException("Cannot write " + out);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
