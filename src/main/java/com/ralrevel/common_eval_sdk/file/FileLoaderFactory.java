/*
 * Glide ResourceDecoder that claims every File and wraps it in a FileFetcher, ignoring the
 * requested width, height and options.
 */
package com.ralrevel.common_eval_sdk.file;


import java.io.File;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class FileLoaderFactory implements ResourceDecoder {
    @Override
    public final Resource decode(Object obj, int width, int height, Options options) {
        return new FileFetcher((File) obj);
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        File file = (File) obj;
        // Accepts any input without inspecting it; the cast above still fails for a non-File
        // object.
        return true;
    }
}
