package com.ralrevel.common_eval_sdk.emoji;

import com.ralrevel.common_eval_sdk.flatbuffer.EmojiItem;
import com.ralrevel.common_eval_sdk.flatbuffer.FlatTable;

/**
 * Wraps one entry, chosen by index, of the FlatTable reached through metadataRepo.
 */
public final class EmojiMetadata {
    /**
     * One reader per thread, shared by every instance. getReader re-points it on each call, so a
     * returned reader is valid only until the same thread calls getReader again.
     */
    public static final ThreadLocal<EmojiItem> readerCache = new ThreadLocal<>();
    public volatile int cachedValue = 0;
    public final androidx.emoji2.text.g metadataRepo;
    public final int index;

    public EmojiMetadata(androidx.emoji2.text.g repo, int i) {
        this.metadataRepo = repo;
        this.index = i;
    }

    public final EmojiItem getReader() {
        ThreadLocal<EmojiItem> threadLocal = readerCache;
        EmojiItem item = threadLocal.get();
        if (item == null) {
            item = new EmojiItem();
            threadLocal.set(item);
        }
        FlatTable table = this.metadataRepo.a_4;
        int offset = table.offset(6);
        // If field 6 is absent, the reused reader is returned as it was and still points at its
        // previous entry.
        if (offset != 0) {
            // follow the vector of items to the entry at this index
            int vectorLoc = offset + table.position;
            // Each vector slot is a 4-byte relative offset. With index 3, the slot lies 12 bytes
            // past the vector's length word.
            int i = (this.index * 4) + (table.buffer.getInt(vectorLoc) + vectorLoc + 4);
            item.init(table.buffer.getInt(i) + i, table.buffer);
        }
        return item;
    }

    public final int getCodepointCount() {
        FlatTable reader = getReader();
        int offset = reader.offset(16);
        if (offset != 0) {
            int i = offset + reader.position;
            // Returns the vector's length word, which comes before its elements.
            return reader.buffer.getInt(reader.buffer.getInt(i) + i);
        }
        // An absent field means no codepoints, so toString prints none.
        return 0;
    }

    public final short getWidth() {
        FlatTable reader = getReader();
        int offset = reader.offset(14);
        return offset != 0 ? reader.buffer.getShort(offset + reader.position) : 0;
    }

    public final int getId() {
        FlatTable reader = getReader();
        int offset = reader.offset(4);
        if (offset != 0)
            return reader.buffer.getInt(offset + reader.position);
        return 0;
    }

    public final int getCodepoint(int pos) {
        FlatTable r = getReader();
        int offset = r.offset(16);
        if (offset != 0) {
            int vectorLoc = offset + r.position;
            return r.buffer.getInt((4 * pos) + (r.buffer.getInt(vectorLoc) + vectorLoc) + 4);
        } else {
            return 0;
        }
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
