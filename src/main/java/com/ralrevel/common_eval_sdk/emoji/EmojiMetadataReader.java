/*
 * Finds the emoji metadata inside an OpenType font buffer. It scans the table directory for the
 * meta table, then scans that table's data maps for the emoji tag, and returns a MetadataList
 * rooted at that data. Reads go through a duplicate, so the caller's buffer position and byte
 * order are left unchanged. Any layout it cannot follow ends in an IOException.
 */
package com.ralrevel.common_eval_sdk.emoji;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EmojiMetadataReader {

    public static final class BufferReader {
        public final ByteBuffer buffer;

        public BufferReader(ByteBuffer byteBuffer) {
            this.buffer = byteBuffer;
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
        }

        /**
         * Masks the signed int to its unsigned value; for example, a stored -1 gives 4294967295.
         */
        public final long readUnsignedInt() {
            return ((long) this.buffer.getInt()) & 4294967295L;
        }

        /**
         * Moves relative to the current position; a negative count moves back.
         */
        public final void skip(int i) {
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(byteBuffer.position() + i);
        }
    }

    public static MetadataList readMetadata(ByteBuffer byteBuffer) throws IOException {
        ByteBuffer duplicate = byteBuffer.duplicate();
        BufferReader bufferReader = new BufferReader(duplicate);
        // Skips the 4-byte font version to reach the table count.
        bufferReader.skip(4);
        int unsignedShort = duplicate.getShort() & 65535;
        // A directory claiming more than 100 tables is rejected.
        if (unsignedShort <= 100) {
            // Skips the three 2-byte search fields after the count, leaving the first 16-byte
            // table record of tag, checksum, offset and length.
            bufferReader.skip(6);
            int i = 0;
            long j = -1;
            while (true) {
                if (i >= unsignedShort) {
                    break;
                }
                int i2 = bufferReader.buffer.getInt();
                bufferReader.skip(4);
                long readUnsignedInt = bufferReader.readUnsignedInt();
                bufferReader.skip(4);
                // "meta" table tag
                if (1835365473 == i2) {
                    j = readUnsignedInt;
                    break;
                }
                i++;
            }
            if (j != -1) {
                // Turns the absolute meta offset j into a relative skip from the current position.
                bufferReader.skip((int) (j - ((long) duplicate.position())));
                // Skips the meta table's version, flags and reserved fields to reach the count of
                // data maps.
                bufferReader.skip(12);
                long unsignedInt = bufferReader.readUnsignedInt();
                for (int i3 = 0; ((long) i3) < unsignedInt; i3++) {
                    int i4 = bufferReader.buffer.getInt();
                    // Each data map holds a tag, an offset from the start of the meta table and a
                    // length; the length is read only to advance.
                    long unsignedInt2 = bufferReader.readUnsignedInt();
                    bufferReader.readUnsignedInt();
                    // "Emji" or "emji" data tag
                    if (1164798569 == i4 || 1701669481 == i4) {
                        ((Buffer) duplicate).position((int) (j + unsignedInt2));
                        MetadataList list = new MetadataList();
                        // The metadata is a FlatBuffer, which is stored little-endian; its first
                        // int is the offset from there to the root table.
                        duplicate.order(ByteOrder.LITTLE_ENDIAN);
                        list.__init(duplicate.position() + duplicate.getInt(duplicate.position()), duplicate);
                        return list;
                    }
                }
            }
            throw new IOException("Cannot read metadata.");
        }
        throw new IOException("Cannot read metadata.");
    }
}
