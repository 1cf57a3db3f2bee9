/*
 * Keeps picked items in a LinkedHashSet, so iteration follows picking order. Because items compare
 * by id, the same media is never held twice. The list methods return fresh copies.
 */
package com.ralrevel.matisse.internal.model;

import android.net.Uri;

import com.ralrevel.matisse.internal.entity.Item;
import com.ralrevel.matisse.internal.entity.SelectionSpec;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The items picked so far, in picking order.
 */
public class SelectedItemCollection {
    public static final int CHECKED_NUM_NONE = Integer.MIN_VALUE;
    public final LinkedHashSet<Item> items = new LinkedHashSet<>();

    /**
     * Returns false when an item with the same id is already held.
     */
    public boolean add(Item item) {
        return items.add(item);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    public boolean maxSelectableReached() {
        // Reads the shared spec limit on every call. With maxSelectable 3 and three items held, it
        // returns true.
        return items.size() >= SelectionSpec.getInstance().maxSelectable;
    }

    public int count() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Returns the 1-based position in picking order, or CHECKED_NUM_NONE when the item is absent.
     * For example, the second item picked gives 2. The set is walked, so the cost grows with the
     * selection size.
     */
    public int checkedNumOf(Item item) {
        int i = 1;
        for (Item it : items) {
            if (it.equals(item)) return i;
            i++;
        }
        return CHECKED_NUM_NONE;
    }

    public List<Item> asList() {
        return new ArrayList<>(items);
    }

    public ArrayList<Uri> asListOfUri() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item it : items) uris.add(it.uri);
        return uris;
    }

    public ArrayList<String> asListOfString() {
        ArrayList<String> paths = new ArrayList<>();
        for (Item it : items) paths.add(it.path);
        return paths;
    }
}
