package com.ralrevel.common_eval_sdk.emoji;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Objects;

public final class TypefaceEmojiSpan extends EmojiSpan {
    public TypefaceEmojiSpan(EmojiMetadata metadata) {
        super(metadata);
    }

    @Override
    public final void draw(Canvas canvas, @SuppressLint({"UnknownNullness"}) CharSequence charSequence, int i, int i2, float f, int i3, int i4, int i5, Paint paint) {
        // Throws here if EmojiCompat was not initialized, before any paint state changes.
        Objects.requireNonNull(androidx.emoji2.text.EmojiCompat.get());
        EmojiMetadata metadata = this.metadata;
        androidx.emoji2.text.MetadataRepo metadataRepo = metadata.metadataRepo;
        Typeface typeface2 = typefaceOf(metadataRepo);
        Typeface typeface3 = paint.getTypeface();
        paint.setTypeface(typeface2);
        // Each emoji takes two chars in the repo's emoji char array. For example, index 5 starts at char 10.
        int i6 = metadata.index * 2;
        canvas.drawText(metadataRepo.getEmojiCharArray(), i6, 2, f, (float) i4, paint);
        // Restores the caller's typeface, because the same Paint is used again for the surrounding
        // text.
        paint.setTypeface(typeface3);
    }

    /** MetadataRepo keeps its typeface getter package-private, so it is called by name. */
    private static Typeface typefaceOf(androidx.emoji2.text.MetadataRepo repo) {
        try {
            java.lang.reflect.Method getter = androidx.emoji2.text.MetadataRepo.class.getDeclaredMethod("getTypeface");
            getter.setAccessible(true);
            return (Typeface) getter.invoke(repo);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
