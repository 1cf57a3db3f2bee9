/*
 * Holds the picker settings in one process-wide instance. The picker activities, adapters and
 * loader read it on each use rather than copying it.
 */
package com.ralrevel.matisse.internal.entity;

import com.ralrevel.matisse.MimeType;

import java.util.Set;

/**
 * The one picker configuration, filled by the caller before MatisseActivity starts (initialized
 * marks it as set up).
 */
public final class SelectionSpec {
    public Set<MimeType> mimeTypes = MimeType.ofImage();
    public boolean mediaTypeExclusive = true;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation = -1;
    public boolean countable;
    public int maxSelectable = 1;
    public int minSelectable = 1;
    public boolean capture;
    public CaptureStrategy captureOptions;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;
    public Object imageEngine;
    public boolean initialized;
    public int maxOriginalSize = Integer.MAX_VALUE;
    public boolean showPreview = true;
    public int pageSize = 20;

    /**
     * The holder class creates the instance when it is first touched through getInstance, and
     * class initialisation makes that happen once.
     */
    public static final class InstanceHolder {
        public static final SelectionSpec INSTANCE = new SelectionSpec();
    }

    public static SelectionSpec getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Single selection means no numbering and a limit of one. In the grid and preview, picking a
     * new item then replaces the old one.
     */
    public boolean singleSelectionModeEnabled() {
        return !countable && maxSelectable == 1;
    }

    /**
     * True only when showSingleMediaType is set and every configured type is an image. An empty
     * set also passes, because containsAll of nothing is true.
     */
    public boolean onlyShowImages() {
        return showSingleMediaType && mimeTypes != null && MimeType.ofImage().containsAll(mimeTypes);
    }
}
