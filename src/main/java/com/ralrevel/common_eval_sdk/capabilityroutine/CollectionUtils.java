/*
 * Bundles a singleton that implements image loading, a key-value store and a params provider,
 * alongside static list, map, byte and JSON helpers. Image loads build an ImageLoader2 per call
 * and hand it the target view. The store methods keep nothing: put ignores its input and get
 * returns null. The static helpers share no state, except that attachResultFragment reuses a
 * tagged fragment held by the activity.
 */
package com.ralrevel.common_eval_sdk.capabilityroutine;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralrevel.common_eval_sdk.activityresult.ActivityResultFragment;
import com.ralrevel.common_eval_sdk.base.Component;
import androidx.fragment.app.FragmentActivity;
import com.ralrevel.common_eval_sdk.a4.ImageLoader2;
import com.ralrevel.common_eval_sdk.imageloader.ImageLoader;
import com.ralrevel.common_eval_sdk.item.StoredItem;
import com.ralrevel.common_eval_sdk.params.ParamsProvider;
import com.ralrevel.common_eval_sdk.picker2.PickerSession;
import com.ralrevel.common_eval_sdk.store.KeyValueStore;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.MalformedJsonException;

public class CollectionUtils implements Component, KeyValueStore, ParamsProvider, ImageLoader {
    /**
     * Shared stateless instance; no field is kept between calls.
     */
    public static final CollectionUtils instance = new CollectionUtils();

    @Override
    public void loadCroppedImage(final Context context, int width, int height,
                                 final ImageView imageView, Uri uri) {
        if (uri != null) {
            // Skipped entirely when uri is null; the loader size comes from width and height.
            ImageLoader2 loader = new ImageLoader2<>(context, 1);
            loader.uri = uri;
            loader.scaleType = 3;
            loader.width = width;
            loader.height = height;
            loader.into(imageView);
        }
    }

    @Override
    public void loadImage(final Context context, int width, int height,
                          final ImageView imageView, Uri uri) {
        // Delegates, so plain and cropped loads behave identically.
        loadCroppedImage(context, width, height, imageView, uri);
    }

    @Override
    public void release() {
    }

    @Override
    public void loadImageWithFallback(final Context context, int size,
                                      Drawable fallback,
                                      final ImageView imageView,
                                      Uri imagePath) {
        // Square circle-cropped load of size by size; nothing happens if the path or view is null,
        // and a null fallback leaves the loader's placeholder unset.
        if (imagePath != null && imageView != null) {
            ImageLoader2 loader = new ImageLoader2<>(context, 1);
            loader.uri = imagePath;
            loader.width = size;
            loader.height = size;
            loader.setCircleCrop(true);
            if (fallback != null)
                loader.placeholder = fallback;
            loader.into(imageView);
        }
    }

    @Override
    public void loadImageWithPlaceholder(final Context context, int size,
                                         Drawable placeholder,
                                         final ImageView imageView,
                                         Uri imagePath) {
        // Same steps as loadImageWithFallback, with the drawable used as the placeholder.
        if (imagePath != null && imageView != null) {
            ImageLoader2 loader = new ImageLoader2<>(context, 1);
            loader.uri = imagePath;
            loader.width = size;
            loader.height = size;
            loader.setCircleCrop(true);
            if (placeholder != null)
                loader.placeholder = placeholder;
            loader.into(imageView);
        }

    }

    @Override
    public Map getParams() {
        // Returns a new empty map on each call, so callers may modify it.
        return new HashMap();
    }

    @Override
    public void put(String key, StoredItem value) {
    }

    @Override
    public StoredItem get(String key) {
        // Nothing is ever stored, so every lookup yields null.
        return null;
    }

    public static final ArrayList newArrayList(Object... elements) {
        // Returns a new mutable list holding the elements in order; the zero-length case skips the
        // Arrays wrapper.
        if (elements.length == 0) return new ArrayList();
        return new ArrayList(java.util.Arrays.asList(elements));
    }

    public static final List mutableListOf(Object... elements) {
        // Fails fast on a null array before building the mutable copy.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.length == 0) return new ArrayList();
        return new ArrayList(java.util.Arrays.asList(elements));
    }

    public static final List singletonListOf(Object element) {
        List list;
        // Result is immutable; the Kotlin check asserts it is non-null.
        list = Collections.singletonList(element);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static final List normalizeList(List list) {
        // Shrinks to a compact form: size 0 gives the shared EmptyList, size 1 gives an immutable
        // singleton, and larger lists are returned as they are, so callers must not assume the
        // result is mutable.
        switch (list.size()) {
            case 0:
                list = EmptyList.INSTANCE;
                break;
            case 1:
                list = singletonListOf(list.get(0));
                break;
            default:
        }
        return list;
    }

    public static final Object appendValue(Object current, Object value) {
        // Accumulates values: appendValue(null, "a") gives "a", appendValue("a", "b") gives a new
        // list [a, b], and a later call adds to that list in place. A current value that is
        // already an ArrayList is extended, not wrapped.
        if (current == null) return value;
        if (current instanceof ArrayList) {
            ((ArrayList) current).add(value);
            return current;
        }
        ArrayList list = new ArrayList(4);
        list.add(current);
        list.add(value);
        return list;
    }

    public static final List asList(Object... elements) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(elements, "elements");
        // A non-empty array is wrapped as a list backed by it, and an empty array maps to the
        // shared EmptyList.
        return (elements.length > 0) ? kotlin.collections.ArraysKt.asList(elements) : EmptyList.INSTANCE;
    }

    @Override
    public int getState() {
        return 0;
    }

    // Capacity for a hash map that holds the expected number of entries without resizing.
    public static final int hashCapacity(int expectedSize) {
        // Worked values: 2 gives 3, and 12 gives 12 / 0.75 + 1 = 17. Values of 2^30 or more give
        // Integer.MAX_VALUE, and negatives come back unchanged.
        if (expectedSize < 0) return expectedSize;
        return (expectedSize < 3) ? expectedSize + 1 : (
                (expectedSize < 1073741824) ? (int) ((expectedSize / 0.75F) +
                        1.0F) : Integer.MAX_VALUE);
    }

    public static final Map singleEntryMap(Map map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "<this>");
        // Takes the first entry from the iterator, so an empty map throws NoSuchElementException.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) map.entrySet().iterator().next();
        Map<?, ?> result = Collections.singletonMap(entry.getKey(), entry.getValue());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result,
                "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return result;
    }

    public static final int lastIndex(List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "<this>");
        // Gives -1 for an empty list.
        return list.size() - 1;
    }

    public static final void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static final String toHex(byte value) {
        char[] digits = "0123456789abcdef".toCharArray();
        // Masking with 0xF undoes sign extension. For (byte) 0xAB, value >> 4 is -6, and masking
        // gives 10 ('a'); the low nibble gives 11 ('b'), for "ab".
        return new String(new char[]{digits[value >> 4 & 0xF],
                digits[value & 0xF]});
    }

    public static final boolean rangeEquals(byte[] bytes, int offset, byte[] other, int otherOffset, int byteCount) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bytes, "a");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(other, "b");
        // A byteCount of 0 returns true. There is no range check first, so out-of-range offsets
        // surface as ArrayIndexOutOfBoundsException from the indexing.
        for (int i = 0; i < byteCount; i++) {
            if (bytes[i + offset] != other[i + otherOffset]) return false;
        }
        return true;
    }

    public static final void logWarning(String str) {
        System.err.println("SLF4J: " + str);
    }

    public static final void logException(String message, Throwable t) {
        System.err.println(message);
        System.err.println("Reported exception:");
        t.printStackTrace();
    }

    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values tests both for a negative sign at once, and comparing size -
        // offset with byteCount avoids overflowing offset + byteCount. Example: size 10, offset 8,
        // byteCount 3 throws because 2 < 3.
        if ((offset | byteCount) < 0L || offset > size || size -
                offset < byteCount)
            throw new ArrayIndexOutOfBoundsException("size=" + size +
                    " offset=" + offset +
                    " byteCount=" + byteCount);
    }

    public static final PickerSession attachResultFragment(Activity activity) {
        Fragment fragment;
        // The activity must be a FragmentActivity, or the cast throws ClassCastException.
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // Reuses a fragment already added under this tag, so repeated calls share one result
        // fragment.
        ActivityResultFragment r = ((fragment = fm.findFragmentByTag("AcceptResultFragment")) instanceof ActivityResultFragment) ? (ActivityResultFragment) fragment : null;
        if (r == null) {
            r = new ActivityResultFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add((Fragment) r, "AcceptResultFragment");
            // Commits synchronously so the fragment is attached before PickerSession receives it,
            // and the commit is allowed even after the activity's state is saved.
            transaction.commitNowAllowingStateLoss();
        }
        return new PickerSession(r);
    }

    public static com.google.gson.JsonElement readJsonValue(com.google.gson.stream.JsonReader reader) {
        boolean isEmpty = true;
        try {
            // On an empty document, peek throws EOFException before isEmpty is cleared.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // Only an empty document reads as a null value.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            // Malformed text and bad numbers both become JsonSyntaxException, while other I/O
            // failures become JsonIOException.
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * Casts to the raw adapter type to call write with the JsonElement, and propagates I/O errors
     * to the caller.
     */
    public static void writeJsonValue(com.google.gson.JsonElement element, com.google.gson.stream.JsonWriter out) throws IOException {
        ((TypeAdapter) TypeAdapters.JSON_ELEMENT).write(out, element);
    }
}
