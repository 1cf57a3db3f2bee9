/*
 * The name is fixed at construction, and the picture list starts empty for the code that scans
 * images to fill.
 */
package com.ralrevel.common_eval_sdk.photomodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A directory of images (or the "all images" entry) shown in the album's folder list.
 */
public final class PhotoFolder {
    public final String name;
    /**
     * The list itself is exposed, so callers add items to it directly.
     */
    public final List<PhotoItem> pictures = new ArrayList<>();

    public PhotoFolder(String name) {
        this.name = name;
    }
}
