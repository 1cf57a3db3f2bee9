/*
 * Glide Resource that holds a non-null File and returns it from get() without any decoding.
 */
package com.ralrevel.common_eval_sdk.file;


import java.io.File;
import java.util.Objects;
import com.bumptech.glide.load.engine.Resource;

public final class FileFetcher implements Resource {
    public final Object file;

    public FileFetcher(File file) {
        Objects.requireNonNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final int getSize() {
        // Reports a fixed size of 1 whatever the file's length, so each file counts as one unit in
        // Glide's size accounting.
        return 1;
    }

    @Override
    public final Class getResourceClass() {
        return this.file.getClass();
    }

    /**
     * Nothing is released; the file is left as it is.
     */
    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return this.file;
    }
}
