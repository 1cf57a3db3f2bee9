/*
 * Holds what is needed to work out an image's type from its header: Glide's header parsers, a
 * cursor source for URIs, a resource loader and a content resolver. The constructor only stores
 * these. Every instance shares the one static FragmentUtils as its factory.
 */
package com.ralrevel.common_eval_sdk.media;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.ralrevel.common_eval_sdk.util.FragmentUtils;

import java.util.List;
import com.bumptech.glide.load.model.ResourceLoader;

public final class ImageTypeDetector {
    /**
     * This single instance is created when the class loads, and every constructor call reuses it.
     */
    public static final FragmentUtils defaultFactory = new FragmentUtils();

    public final FragmentUtils factory;
    public final CursorSource fetcher;
    public final ResourceLoader loader;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    public ImageTypeDetector(
            List<ImageHeaderParser> parsers,
            CursorSource fetcher,
            ResourceLoader loader,
            ContentResolver contentResolver) {
        // The factory cannot be passed in. It is always the shared defaultFactory.
        this.factory = defaultFactory;
        this.fetcher = fetcher;
        this.loader = loader;
        this.resolver = contentResolver;
        this.parsers = parsers;
    }

}
