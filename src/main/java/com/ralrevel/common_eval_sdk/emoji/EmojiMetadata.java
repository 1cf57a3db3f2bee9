package com.ralrevel.common_eval_sdk.emoji;

import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.flatbuffer.MetadataItem;

/**
 * Wraps one entry, chosen by index, of the metadata list reached through metadataRepo.
 */
public final class EmojiMetadata {
    /**
     * One reader per thread, shared by every instance. getReader re-points it on each call, so a
     * returned reader is valid only until the same thread calls getReader again.
     */
    public static final ThreadLocal<MetadataItem> readerCache = new ThreadLocal<>();
    public volatile int cachedValue = 0;
    public final MetadataRepo metadataRepo;
    public final int index;

    public EmojiMetadata(MetadataRepo repo, int i) {
        this.metadataRepo = repo;
        this.index = i;
    }

    public final MetadataItem getReader() {
        ThreadLocal<MetadataItem> threadLocal = readerCache;
        MetadataItem item = threadLocal.get();
        if (item == null) {
            item = new MetadataItem();
            threadLocal.set(item);
        }
        // If the list is absent, the reused reader is returned as it was and still points at its
        // previous entry.
        this.metadataRepo.getMetadataList().list(item, this.index);
        return item;
    }

    public final int getCodepointCount() {
        // An absent field means no codepoints, so toString prints none.
        return getReader().codepointsLength();
    }

    public final short getWidth() {
        // The glyph height field: EmojiSpan scales the line height by it.
        return getReader().height();
    }

    public final int getId() {
        return getReader().id();
    }

    public final int getCodepoint(int pos) {
        return getReader().codepoints(pos);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        builder.append(Integer.toHexString(getId()));
        builder.append(", codepoints:");
        int codepointCount = getCodepointCount();
        for (int j = 0; j < codepointCount; j++) {
            builder.append(Integer.toHexString(getCodepoint(j)));
            builder.append(" ");
        }
        return builder.toString();
    }
}
